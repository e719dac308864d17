/*
 * Connects SettingsFragment to its inflated layout: the constructor assigns three view fields and
 * installs fifteen debounced click listeners, one per settings row plus the back view and the
 * delete-account text, each forwarding to one handler on the fragment. unbind nulls the fields,
 * removes every listener and clears target, so it works once per binding. Every id here is
 * required, so the layout must contain all of them.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

/**
 * Binds SettingsFragment's linerMain and its two optional rows, and wires every settings row and
 * the back view to its click handler.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it once and fails if it is already null.
   */
  private SettingsFragment target;

  /**
   * Kept only for unbind; there are fifteen such fields, one per click source.
   */
  private View linearBackView;

  private View linerEditChannelView;

  private View linerWithdrawalsView;

  private View linerVerificationView;

  private View linerBlockUserView;

  private View linerChangePasswordView;

  private View linerMangeSessionsView;

  private View linerTwoFectirCodeView;

  private View linerChangeThemeView;

  private View linerClearCacheView;

  private View linerHelpView;

  private View linerTermsOfUseView;

  private View linerAboutUsView;

  private View txtDeleteAccountView;

  private View linerLogoutView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view is not the given type, so a
    // row removed from the layout breaks the whole binding, not just its row.
    target.linerMain = Utils.findRequiredViewAsType(source, R.id.linerMain, "field 'linerMain'", LinearLayout.class);
    // txtVerficaiton is bound as a field only; the verification click goes to linerVerification
    // instead.
    target.txtVerficaiton = Utils.findRequiredViewAsType(source, R.id.txtVerficaiton, "field 'txtVerficaiton'", TextView.class);
    // linearBack keeps the number 0x7f0a021f, which res/values/public.xml pins for it.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // Each anonymous listener captures target and calls its handler with no arguments; the clicked
    // view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerEditChannel, "method 'editChannel'");
    linerEditChannelView = view;
    // DebouncingOnClickListener ignores a click that arrives right after an accepted one, so a
    // quick double tap on a row runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerWithdrawals, "method 'onWithdrawalsClick'");
    linerWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawalsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerVerification, "method 'onVerificationClick'");
    linerVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerBlockUser, "method 'onBlockedUsersClick'");
    linerBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockedUsersClick();
      }
    });
    // changePassword and editChannel break the on…Click naming, so a search for
    // onChangePasswordClick finds nothing.
    view = Utils.findRequiredView(source, R.id.linerChangePassword, "method 'changePassword'");
    linerChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerMangeSessions, "method 'onMangeSessionsClick'");
    linerMangeSessionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMangeSessionsClick();
      }
    });
    // Row ids and handler names differ in places: linerTwoFectirCode calls
    // onTwoFactorAuthentication, just as linerLogout calls dologout; both names must match the
    // fragment's methods exactly.
    view = Utils.findRequiredView(source, R.id.linerTwoFectirCode, "method 'onTwoFactorAuthentication'");
    linerTwoFectirCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoFactorAuthentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerChangeTheme, "method 'onThemeClick'");
    linerChangeThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThemeClick();
      }
    });
    // onClearCache is wired like the other rows; whatever the fragment does there runs on the main
    // thread inside the click.
    view = Utils.findRequiredView(source, R.id.linerClearCache, "method 'onClearCache'");
    linerClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerHelp, "method 'onHelpClick'");
    linerHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerTermsOfUse, "method 'onTermsOfUseClick'");
    linerTermsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfUseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerAboutUs, "method 'onAboutUsClick'");
    linerAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    // txtDeleteAccount is both a field and a click source: one findRequiredView lookup, then
    // castView checks it is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.txtDeleteAccount, "field 'txtDeleteAccount' and method 'onDeleteAccountClick'");
    target.txtDeleteAccount = Utils.castView(view, R.id.txtDeleteAccount, "field 'txtDeleteAccount'", TextView.class);
    txtDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountClick();
      }
    });
    // The logout row is the last binding; unbind clears the listeners in this same order.
    view = Utils.findRequiredView(source, R.id.linerLogout, "method 'dologout'");
    linerLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dologout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail the check above.
    this.target = null;

    // Only the three fields this binding set are nulled; the fragment's other fields are left as
    // they are.
    target.linerMain = null;
    target.txtVerficaiton = null;
    target.txtDeleteAccount = null;

    // Removing each listener drops its captured reference to the fragment, so no click reaches the
    // fragment after unbind.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linerEditChannelView.setOnClickListener(null);
    linerEditChannelView = null;
    linerWithdrawalsView.setOnClickListener(null);
    linerWithdrawalsView = null;
    linerVerificationView.setOnClickListener(null);
    linerVerificationView = null;
    linerBlockUserView.setOnClickListener(null);
    linerBlockUserView = null;
    linerChangePasswordView.setOnClickListener(null);
    linerChangePasswordView = null;
    linerMangeSessionsView.setOnClickListener(null);
    linerMangeSessionsView = null;
    linerTwoFectirCodeView.setOnClickListener(null);
    linerTwoFectirCodeView = null;
    linerChangeThemeView.setOnClickListener(null);
    linerChangeThemeView = null;
    linerClearCacheView.setOnClickListener(null);
    linerClearCacheView = null;
    linerHelpView.setOnClickListener(null);
    linerHelpView = null;
    linerTermsOfUseView.setOnClickListener(null);
    linerTermsOfUseView = null;
    linerAboutUsView.setOnClickListener(null);
    linerAboutUsView = null;
    txtDeleteAccountView.setOnClickListener(null);
    txtDeleteAccountView = null;
    linerLogoutView.setOnClickListener(null);
    linerLogoutView = null;
  }
}
