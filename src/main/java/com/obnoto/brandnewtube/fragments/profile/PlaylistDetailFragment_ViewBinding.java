/*
 * Connects PlaylistDetailFragment's fields to views in its layout and clears them in unbind. The
 * bound views include two player views, a loading spinner, video and channel texts, like and
 * dislike controls, subscribe controls, a video list, a scroll container and a show-more button.
 * Every lookup is required, so a missing id or a view of another class fails during binding
 * instead of leaving a null field. btnShowMore is both a field and a click target, so its view is
 * also kept in btnShowMoreView so that unbind can detach the listener.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obnoto.brandnewtube.R;

public class PlaylistDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a non-null value means the bindings are live.
   */
  private PlaylistDetailFragment target;

  private View btnShowMoreView;

  @UiThread
  public PlaylistDetailFragment_ViewBinding(final PlaylistDetailFragment target, View source) {
    this.target = target;

    View view;
    // playerView and youtubePlayerView are both looked up, so the layout must contain both player
    // classes.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtChannelName = Utils.findRequiredViewAsType(source, R.id.txtChannelName, "field 'txtChannelName'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
    target.txtViewers = Utils.findRequiredViewAsType(source, R.id.txtViewers, "field 'txtViewers'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txtLikeCount, "field 'txtLikeCount'", TextView.class);
    target.imgDisLike = Utils.findRequiredViewAsType(source, R.id.imgDisLike, "field 'imgDisLike'", ImageView.class);
    target.txtDislikeCount = Utils.findRequiredViewAsType(source, R.id.txtDislikeCount, "field 'txtDislikeCount'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    target.txtSubscribeBtn = Utils.findRequiredViewAsType(source, R.id.txtSubscribeBtn, "field 'txtSubscribeBtn'", TextView.class);
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
    target.linearSubscribe = Utils.findRequiredViewAsType(source, R.id.linearSubscribe, "field 'linearSubscribe'", LinearLayout.class);
    target.imgSubscribe = Utils.findRequiredViewAsType(source, R.id.imgSubscribe, "field 'imgSubscribe'", ImageView.class);
    // linearMain must be a RelativeLayout in this layout, since the lookup checks the class given.
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", RelativeLayout.class);
    target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relativeProgress, "field 'relativeProgress'", RelativeLayout.class);
    // The view is looked up once as a plain View and then cast to Button for the field, so the
    // same instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btnShowMore, "field 'btnShowMore' and method 'onShowMoreClick'");
    target.btnShowMore = Utils.castView(view, R.id.btnShowMore, "field 'btnShowMore'", Button.class);
    btnShowMoreView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a quick double tap calls onShowMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistDetailFragment target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.spin_kit = null;
    target.imgProfile = null;
    target.txtTitle = null;
    target.txtChannelName = null;
    target.txtViews = null;
    target.txtViewers = null;
    target.txtDescription = null;
    target.imgLike = null;
    target.txtLikeCount = null;
    target.imgDisLike = null;
    target.txtDislikeCount = null;
    target.rvVideos = null;
    target.txtSubscribeBtn = null;
    target.txtSubscribe = null;
    target.linearSubscribe = null;
    target.imgSubscribe = null;
    target.linearMain = null;
    target.relativeProgress = null;
    target.btnShowMore = null;
    target.nestedScroll = null;
    target.youtubePlayerView = null;
    target.txtComments = null;

    // Detaching the listener releases the fragment reference that the anonymous listener captured.
    btnShowMoreView.setOnClickListener(null);
    btnShowMoreView = null;
  }
}
