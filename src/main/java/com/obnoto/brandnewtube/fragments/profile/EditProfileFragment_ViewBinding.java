/*
 * Connects EditProfileFragment's annotated fields and click handlers to the views in its inflated
 * layout, and can undo that connection. The constructor looks up each id in source, casts the view
 * to the field type and stores it in the fragment. For clickable ids it also attaches a
 * DebouncingOnClickListener that calls the matching handler. unbind nulls those fields and
 * detaches the listeners, and it may run only once per binding.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditProfileFragment target;

  /**
   * Views that carry listeners are kept here so unbind can remove exactly those listeners.
   */
  private View edtCategoryView;

  private View edtGenderView;

  private View linearBackView;

  private View linearChangeAvatarAndCoverView;

  private View linearSaveView;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in the error.
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtAboutMe = Utils.findRequiredViewAsType(source, R.id.edtAboutMe, "field 'edtAboutMe'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    // The category and gender views are both a field and a click target, so each is looked up
    // once, cast for the field and then given a listener.
    View view = Utils.findRequiredView(source, R.id.edtCategory, "field 'edtCategory' and method 'onCategoryClick'");
    target.edtCategory = Utils.castView(view, R.id.edtCategory, "field 'edtCategory'", EditText.class);
    edtCategoryView = view;
    // The debouncing listener drops further taps delivered in the same main-thread pass, so a
    // quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtGender, "field 'edtGender' and method 'onGenderClick'");
    target.edtGender = Utils.castView(view, R.id.edtGender, "field 'edtGender'", EditText.class);
    edtGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClick();
      }
    });
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtAge, "field 'edtAge'", EditText.class);
    target.edtFbLink = Utils.findRequiredViewAsType(source, R.id.edtFbLink, "field 'edtFbLink'", EditText.class);
    target.edtTwitterLink = Utils.findRequiredViewAsType(source, R.id.edtTwitterLink, "field 'edtTwitterLink'", EditText.class);
    target.edtGoogle = Utils.findRequiredViewAsType(source, R.id.edtGoogle, "field 'edtGoogle'", EditText.class);
    target.edtInstagram = Utils.findRequiredViewAsType(source, R.id.edtInstagram, "field 'edtInstagram'", EditText.class);
    // Back, avatar and save have only a click handler, so they are kept here for unbinding but not
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearChangeAvatarAndCover, "method 'onChangeAvatarClick'");
    linearChangeAvatarAndCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSave, "method 'onSaveClick'");
    linearSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMain = null;
    target.edtUserName = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtAboutMe = null;
    target.edtEmail = null;
    target.edtCategory = null;
    target.edtGender = null;
    target.edtAge = null;
    target.edtFbLink = null;
    target.edtTwitterLink = null;
    target.edtGoogle = null;
    target.edtInstagram = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listeners after unbinding.
    edtCategoryView.setOnClickListener(null);
    edtCategoryView = null;
    edtGenderView.setOnClickListener(null);
    edtGenderView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearChangeAvatarAndCoverView.setOnClickListener(null);
    linearChangeAvatarAndCoverView = null;
    linearSaveView.setOnClickListener(null);
    linearSaveView = null;
  }
}
