/*
 * Connects a NewPasswordFragment to its layout. The constructor fills the fragment's four input
 * fields by id and routes taps on imgBack and btnChangePassword to onBack and
 * onChangePasswordClick through debounced listeners. unbind clears those fields and detaches both
 * listeners, and it throws if it is called a second time.
 */
package com.obnoto.brandnewtube.fragments.authentication;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.obnoto.brandnewtube.R;

public class NewPasswordFragment_ViewBinding implements Unbinder {
  private NewPasswordFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field for either
   * clickable view.
   */
  private View imgBackView;

  private View btnChangePasswordView;

  public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at bind time, and the quoted text names the
    // field in the error.
    target.textILPassword = Utils.findRequiredViewAsType(source, R.id.textILPassword, "field 'textILPassword'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.textILConfirmPassword = Utils.findRequiredViewAsType(source, R.id.textILConfirmPassword, "field 'textILConfirmPassword'", TextInputLayout.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePasswordClick'");
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated call stops at the check above.
    NewPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textILPassword = null;
    target.edtPassword = null;
    target.textILConfirmPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listeners releases the anonymous classes that capture the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
