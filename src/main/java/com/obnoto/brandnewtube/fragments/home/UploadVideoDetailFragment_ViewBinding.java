/*
 * Binds an UploadVideoDetailFragment to its inflated layout. The constructor looks up each
 * required view under source, stores it in the fragment's matching field and attaches click
 * listeners that call the fragment's handler methods. unbind() reverses this: it clears the
 * fragment's fields and then detaches the listeners. It must be called at most once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.obnoto.brandnewtube.R;

public class UploadVideoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind() sets it to null and uses that to detect a
   * repeated call.
   */
  private UploadVideoDetailFragment target;

  /**
   * The four clickable views are kept here only so that unbind() can detach their listeners later.
   */
  private View txtCategoryView;

  private View txtGeoBlockingView;

  private View linearBackView;

  private View btnAddView;

  public UploadVideoDetailFragment_ViewBinding(final UploadVideoDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    // txtCategory is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.txtCategory, "field 'txtCategory' and method 'onCategoryClick'");
    target.txtCategory = Utils.castView(view, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    txtCategoryView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onCategoryClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.edtTags = Utils.findRequiredViewAsType(source, R.id.edtTags, "field 'edtTags'", EditText.class);
    target.relativePrivacySpinner = Utils.findRequiredViewAsType(source, R.id.relativePrivacySpinner, "field 'relativePrivacySpinner'", RelativeLayout.class);
    target.spPrivacy = Utils.findRequiredViewAsType(source, R.id.spPrivacy, "field 'spPrivacy'", AppCompatSpinner.class);
    target.relativeAgeSpinner = Utils.findRequiredViewAsType(source, R.id.relativeAgeSpinner, "field 'relativeAgeSpinner'", RelativeLayout.class);
    target.spAgeRestriction = Utils.findRequiredViewAsType(source, R.id.spAgeRestriction, "field 'spAgeRestriction'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.txtGeoBlocking, "field 'txtGeoBlocking' and method 'onGeoBlockingClick'");
    target.txtGeoBlocking = Utils.castView(view, R.id.txtGeoBlocking, "field 'txtGeoBlocking'", TextView.class);
    txtGeoBlockingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeoBlockingClick();
      }
    });
    // linearBack and btnAdd have click handlers but no fields, so they are found as plain Views
    // and never cast.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAddTagClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTagClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoDetailFragment target = this.target;
    // Reading the target into a local first lets the fields be cleared even after this.target has
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.txtCategory = null;
    target.edtDescription = null;
    target.flexbox = null;
    target.edtTags = null;
    target.relativePrivacySpinner = null;
    target.spPrivacy = null;
    target.relativeAgeSpinner = null;
    target.spAgeRestriction = null;
    target.txtGeoBlocking = null;

    // Each listener is an anonymous class that holds the fragment, so clearing it stops the views
    // from keeping the fragment reachable.
    txtCategoryView.setOnClickListener(null);
    txtCategoryView = null;
    txtGeoBlockingView.setOnClickListener(null);
    txtGeoBlockingView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
