/*
 * Connects the avatar-and-cover screen's layout to the fragment: five view fields and five click
 * routes. The avatar image and the cover placeholder are each looked up once and serve as both a
 * field and a click target. The edit icon also routes to onCoverImageClick, so there are two ways
 * to pick a cover, while update and back go to their own methods. Each clickable view is kept here
 * so that unbind can detach its listener. unbind nulls the fields, clears each listener and throws
 * on a second call.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class ChangeAvatarAndCoverImageFragment_ViewBinding implements Unbinder {
  private ChangeAvatarAndCoverImageFragment target;

  private View imgAvatarView;

  private View linearCoverView;

  private View linearBackView;

  private View imgEditView;

  private View btnUpdateView;

  @UiThread
  public ChangeAvatarAndCoverImageFragment_ViewBinding(
      final ChangeAvatarAndCoverImageFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles. castView then checks the type and fails with the given
    // description if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onAvatarClick'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCover, "field 'linearCover' and method 'onCoverImageClick'");
    target.linearCover = Utils.castView(view, R.id.linearCover, "field 'linearCover'", LinearLayout.class);
    linearCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverImageClick();
      }
    });
    // Views that are only fields are found with a typed lookup and get no listener.
    target.relativeCoverImage = Utils.findRequiredViewAsType(source, R.id.relativeCoverImage, "field 'relativeCoverImage'", RelativeLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    // The back area has no field in the fragment; it exists here only as a click target.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "method 'onCoverImageClick'");
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onUpdateClick'");
    btnUpdateView = view;
    // As with the other routes, the debouncing listener ignores a repeat click that arrives before
    // the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAvatarAndCoverImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above, rather than
    // touching views that are already cleared.
    this.target = null;

    target.imgAvatar = null;
    target.linearCover = null;
    target.relativeCoverImage = null;
    target.imgCover = null;
    target.linearMain = null;

    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    linearCoverView.setOnClickListener(null);
    linearCoverView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
