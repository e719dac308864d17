/*
 * Binds an UploadVideoFragment to its layout: the constructor stores three required views in the
 * fragment's fields and routes clicks on four views to three handler methods. The select and
 * change buttons both call onSelectVideoClick(). unbind() clears the fields, detaches the
 * listeners and throws if it is called a second time.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obnoto.brandnewtube.R;

public class UploadVideoFragment_ViewBinding implements Unbinder {
  private UploadVideoFragment target;

  /**
   * Kept only so that unbind() can remove this view's click listener.
   */
  private View linearBackView;

  private View btnSelectVideoView;

  private View btnChangeVideoView;

  private View btnUploadVideoView;

  public UploadVideoFragment_ViewBinding(final UploadVideoFragment target, View source) {
    this.target = target;

    View view;
    target.linearSelectVideo = Utils.findRequiredViewAsType(source, R.id.linearSelectVideo, "field 'linearSelectVideo'", LinearLayout.class);
    target.linearPlayer = Utils.findRequiredViewAsType(source, R.id.linearPlayer, "field 'linearPlayer'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectVideo, "method 'onSelectVideoClick'");
    btnSelectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVideoClick();
      }
    });
    // This is the second ID of the two-ID @OnClick, so it gets its own listener that calls the
    // same handler.
    view = Utils.findRequiredView(source, R.id.btnChangeVideo, "method 'onSelectVideoClick'");
    btnChangeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadVideo, "method 'onUploadVideoClick'");
    btnUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoFragment target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSelectVideo = null;
    target.linearPlayer = null;
    target.playerView = null;

    // Clearing the listeners removes the anonymous classes' hold on the fragment after its fields
    // are nulled.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    btnSelectVideoView.setOnClickListener(null);
    btnSelectVideoView = null;
    btnChangeVideoView.setOnClickListener(null);
    btnChangeVideoView = null;
    btnUploadVideoView.setOnClickListener(null);
    btnUploadVideoView = null;
  }
}
