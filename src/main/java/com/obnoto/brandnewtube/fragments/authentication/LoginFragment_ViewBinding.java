/*
 * Connects a LoginFragment to the views of its inflated layout. The constructor looks up each
 * widget the fragment reads by id, stores it in the matching fragment field, and attaches
 * debounced click listeners that forward taps to the fragment's handler methods. The sign-in form,
 * the sign-up form and the gender selector are all found in the same source view, so that view
 * must contain both forms at once. unbind undoes this work by clearing the fragment's fields and
 * detaching every listener. It may run only once per binding object; a second call throws.
 */
package com.obnoto.brandnewtube.fragments.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.obnoto.brandnewtube.R;

import me.mutasem.booleanselection.BooleanSelectionView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private LoginFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners. edtAge is the one that
   * is also stored on the fragment itself.
   */
  private View edtAgeView;

  private View imgBackView;

  private View linearSignInView;

  private View linearSignUpView;

  private View btnSignInView;

  private View btnSignUpView;

  private View txtForgotPasswordView;

  private View txtTermsView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source. findRequiredViewAsType also fails when the view is not of the given class, so a
    // layout change shows up at bind time rather than as a later NullPointerException.
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
    target.txtSignIn = Utils.findRequiredViewAsType(source, R.id.txtSignIn, "field 'txtSignIn'", TextView.class);
    // viewSignIn and viewSignUp are bound as plain View because no subtype is asked for.
    target.viewSignIn = Utils.findRequiredView(source, R.id.viewSignIn, "field 'viewSignIn'");
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.txtSignUp, "field 'txtSignUp'", TextView.class);
    target.viewSignUp = Utils.findRequiredView(source, R.id.viewSignUp, "field 'viewSignUp'");
    target.linearMainSignIn = Utils.findRequiredViewAsType(source, R.id.linearMainSignIn, "field 'linearMainSignIn'", LinearLayout.class);
    target.textILUserName = Utils.findRequiredViewAsType(source, R.id.textILUserName, "field 'textILUserName'", TextInputLayout.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.textILPassword = Utils.findRequiredViewAsType(source, R.id.textILPassword, "field 'textILPassword'", TextInputLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.linearMainSignUp = Utils.findRequiredViewAsType(source, R.id.linearMainSignUp, "field 'linearMainSignUp'", LinearLayout.class);
    target.textILUserNameSignUp = Utils.findRequiredViewAsType(source, R.id.textILUserNameSignUp, "field 'textILUserNameSignUp'", TextInputLayout.class);
    target.edtUserNameSignUp = Utils.findRequiredViewAsType(source, R.id.edtUserNameSignUp, "field 'edtUserNameSignUp'", EditText.class);
    target.textILPasswordSignUp = Utils.findRequiredViewAsType(source, R.id.textILPasswordSignUp, "field 'textILPasswordSignUp'", TextInputLayout.class);
    target.textILConfirmPasswordSignUp = Utils.findRequiredViewAsType(source, R.id.textILConfirmPasswordSignUp, "field 'textILConfirmPasswordSignUp'", TextInputLayout.class);
    target.edtPasswordSignUp = Utils.findRequiredViewAsType(source, R.id.edtPasswordSignUp, "field 'edtPasswordSignUp'", EditText.class);
    target.edtConfirmPasswordSignUp = Utils.findRequiredViewAsType(source, R.id.edtConfirmPasswordSignUp, "field 'edtConfirmPasswordSignUp'", EditText.class);
    target.textILAge = Utils.findRequiredViewAsType(source, R.id.textILAge, "field 'textILAge'", TextInputLayout.class);
    // edtAge is both a field and a click target. It is found once as a View, cast to EditText for
    // the fragment field, and kept in edtAgeView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.edtAge, "field 'edtAge' and method 'onAgeSelectClick'");
    target.edtAge = Utils.castView(view, R.id.edtAge, "field 'edtAge'", EditText.class);
    edtAgeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeSelectClick();
      }
    });
    target.textILEmail = Utils.findRequiredViewAsType(source, R.id.textILEmail, "field 'textILEmail'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.genderSelection = Utils.findRequiredViewAsType(source, R.id.genderSelection, "field 'genderSelection'", BooleanSelectionView.class);
    // imgBack, linearSignIn, linearSignUp, btnSignIn, btnSignUp, txtForgotPassword and txt_terms
    // have no field on the fragment. Only their listeners are attached, and only the private
    // fields here keep them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSignIn, "method 'onSignInViewClick'");
    linearSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSignUp, "method 'onSignUpViewClick'");
    linearSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onSignInClick'");
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onSignUp'");
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "method 'onForgotPasswordClick'");
    txtForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    // This id uses an underscore, unlike the camel-case ids above, so renaming it in the layout
    // means editing this lookup too.
    view = Utils.findRequiredView(source, R.id.txt_terms, "method 'openTerms'");
    txtTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTerms();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other step, so a second
    // call fails on the check instead of repeating the cleanup.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any of these fields sees null, so nothing may read
    // them once the view is unbound.
    target.relativeMain = null;
    target.txtSignIn = null;
    target.viewSignIn = null;
    target.txtSignUp = null;
    target.viewSignUp = null;
    target.linearMainSignIn = null;
    target.textILUserName = null;
    target.edtUserName = null;
    target.textILPassword = null;
    target.editPassword = null;
    target.linearMainSignUp = null;
    target.textILUserNameSignUp = null;
    target.edtUserNameSignUp = null;
    target.textILPasswordSignUp = null;
    target.textILConfirmPasswordSignUp = null;
    target.edtPasswordSignUp = null;
    target.edtConfirmPasswordSignUp = null;
    target.textILAge = null;
    target.edtAge = null;
    target.textILEmail = null;
    target.edtEmail = null;
    target.genderSelection = null;

    // Detaching each listener drops the anonymous classes, which capture the fragment as target,
    // so the old views no longer keep it reachable.
    edtAgeView.setOnClickListener(null);
    edtAgeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linearSignInView.setOnClickListener(null);
    linearSignInView = null;
    linearSignUpView.setOnClickListener(null);
    linearSignUpView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    txtForgotPasswordView.setOnClickListener(null);
    txtForgotPasswordView = null;
    txtTermsView.setOnClickListener(null);
    txtTermsView = null;
  }
}
