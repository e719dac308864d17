/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor fills the four view
 * fields by id and hooks the back and save controls to onBack and onSaveClick. The two clickable
 * views are kept so that unbind can detach their listeners and clear every field.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View linearBackView;

  private View linearSaveView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time with a message naming the field when an id is absent or
    // of the wrong type, rather than leaving a null to fail later.
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtRepeatPassword = Utils.findRequiredViewAsType(source, R.id.edtRepeatPassword, "field 'edtRepeatPassword'", EditText.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on save does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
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
    ChangePasswordFragment target = this.target;
    // Bindings can be cleared only once, and a second unbind throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtRepeatPassword = null;
    target.linearMain = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearSaveView.setOnClickListener(null);
    linearSaveView = null;
  }
}
