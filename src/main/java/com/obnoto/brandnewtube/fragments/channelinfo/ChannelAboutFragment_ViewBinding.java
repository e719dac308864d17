/*
 * Connects ChannelAboutFragment's bound fields and click methods to views in its inflated layout,
 * and ButterKnife.bind constructs it for that fragment. The constructor looks up each view by id,
 * casts it to the field's type, and gives the four social icons and the block row a
 * DebouncingOnClickListener that calls the matching fragment method. It keeps those five clickable
 * views so unbind can detach their listeners. unbind also sets every bound field on the fragment
 * to null.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class ChannelAboutFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind. A second unbind detects this and throws.
   */
  private ChannelAboutFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next four
   * fields.
   */
  private View imgFacebookView;

  private View imgTwitterView;

  private View imgGoogleView;

  private View imgInstagramView;

  private View linearBlockUserView;

  @UiThread
  public ChannelAboutFragment_ViewBinding(final ChannelAboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has another class.
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", RelativeLayout.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linearInfo, "field 'linearInfo'", LinearLayout.class);
    target.linearGender = Utils.findRequiredViewAsType(source, R.id.linearGender, "field 'linearGender'", LinearLayout.class);
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.linearEmail, "field 'linearEmail'", LinearLayout.class);
    target.txtSocialLinks = Utils.findRequiredViewAsType(source, R.id.txtSocialLinks, "field 'txtSocialLinks'", TextView.class);
    target.linearSocialLinks = Utils.findRequiredViewAsType(source, R.id.linearSocialLinks, "field 'linearSocialLinks'", LinearLayout.class);
    // Clickable views are found and cast in two steps, so one View both gets the listener and is
    // remembered for unbind. The description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook' and method 'onFacebookClick'");
    target.imgFacebook = Utils.castView(view, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    imgFacebookView = view;
    // The debouncing listener turns rapid repeated clicks into a single call of the fragment
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTwitter, "field 'imgTwitter' and method 'onTwitterClick'");
    target.imgTwitter = Utils.castView(view, R.id.imgTwitter, "field 'imgTwitter'", ImageView.class);
    imgTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGoogle, "field 'imgGoogle' and method 'onGoogleClick'");
    target.imgGoogle = Utils.castView(view, R.id.imgGoogle, "field 'imgGoogle'", ImageView.class);
    imgGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'onInstagramClick'");
    target.imgInstagram = Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageView.class);
    imgInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    // viewBlockUp is declared as a plain View, so it needs no cast.
    target.viewBlockUp = Utils.findRequiredView(source, R.id.viewBlockUp, "field 'viewBlockUp'");
    view = Utils.findRequiredView(source, R.id.linearBlockUser, "field 'linearBlockUser' and method 'onBlockUserClick'");
    target.linearBlockUser = Utils.castView(view, R.id.linearBlockUser, "field 'linearBlockUser'", LinearLayout.class);
    linearBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockUserClick();
      }
    });
    target.txtBlockUser = Utils.findRequiredViewAsType(source, R.id.txtBlockUser, "field 'txtBlockUser'", TextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAbout'", TextView.class);
  }

  /**
   * Must run only once, because a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's reference to the fragment before the fields are
    // cleared.
    this.target = null;

    // After this, any fragment code that touches these fields, such as initView or a network
    // callback, would find null views.
    target.linearMain = null;
    target.linearInfo = null;
    target.linearGender = null;
    target.linearEmail = null;
    target.txtSocialLinks = null;
    target.linearSocialLinks = null;
    target.imgFacebook = null;
    target.imgTwitter = null;
    target.imgGoogle = null;
    target.imgInstagram = null;
    target.viewBlockUp = null;
    target.linearBlockUser = null;
    target.txtBlockUser = null;
    target.txtGender = null;
    target.txtEmail = null;
    target.txtAbout = null;

    // Removing the listeners stops the views from calling back into the fragment.
    imgFacebookView.setOnClickListener(null);
    imgFacebookView = null;
    imgTwitterView.setOnClickListener(null);
    imgTwitterView = null;
    imgGoogleView.setOnClickListener(null);
    imgGoogleView = null;
    imgInstagramView.setOnClickListener(null);
    imgInstagramView = null;
    linearBlockUserView.setOnClickListener(null);
    linearBlockUserView = null;
  }
}
