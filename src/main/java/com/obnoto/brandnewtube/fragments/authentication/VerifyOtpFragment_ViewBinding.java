/*
 * Connects a VerifyOtpFragment to its layout. The constructor fills txtVerifyContent and the four
 * code boxes by id, and routes taps on imgBack, linearResend and btnSubmitCode to onBack,
 * onResendClick and onSubmitCodeClick through debounced listeners. unbind clears the fields and
 * detaches the three listeners, and it throws on a second call.
 */
package com.obnoto.brandnewtube.fragments.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class VerifyOtpFragment_ViewBinding implements Unbinder {
  private VerifyOtpFragment target;

  /**
   * These three views have no field on the fragment and are kept here only so unbind can clear
   * their listeners.
   */
  private View imgBackView;

  private View linearResendView;

  private View btnSubmitCodeView;

  public VerifyOtpFragment_ViewBinding(final VerifyOtpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is of the wrong class, so the boxes must stay EditText in the layout.
    target.txtVerifyContent = Utils.findRequiredViewAsType(source, R.id.txtVerifyContent, "field 'txtVerifyContent'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", EditText.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt3, "field 'edt3'", EditText.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt4, "field 'edt4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // linearResend and btnSubmitCode both end in the fragment's callApi, with verify set to false
    // and true respectively.
    view = Utils.findRequiredView(source, R.id.linearResend, "method 'onResendClick'");
    linearResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitCode, "method 'onSubmitCodeClick'");
    btnSubmitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind fails on the null check instead of touching
    // views that were already released.
    VerifyOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVerifyContent = null;
    target.edt1 = null;
    target.edt2 = null;
    target.edt3 = null;
    target.edt4 = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the old views
    // no longer keep it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linearResendView.setOnClickListener(null);
    linearResendView = null;
    btnSubmitCodeView.setOnClickListener(null);
    btnSubmitCodeView = null;
  }
}
