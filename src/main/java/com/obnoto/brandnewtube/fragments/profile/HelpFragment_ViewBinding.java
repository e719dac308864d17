/*
 * Binds HelpFragment's four form fields and its back and send handlers to views in the inflated
 * layout. Back and send each get a DebouncingOnClickListener that forwards to onBack or
 * onSendClick. unbind clears the fields, removes both listeners and throws if the binding was
 * already cleared.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept only so unbind can remove the listener; this view is not a field of the fragment.
   */
  private View linearBackView;

  private View linearSendView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    // The quoted text names the handler in the error raised when the id is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSend, "method 'onSendClick'");
    linearSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtMessage = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearSendView.setOnClickListener(null);
    linearSendView = null;
  }
}
