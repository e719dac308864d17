/*
 * Connects a FullVideoViewFragment to the views of its inflated layout. The constructor looks up
 * each view by id under the given root, stores most of them in fragment fields, and attaches
 * debounced click listeners that forward taps to the fragment's handler methods. Both an ExoPlayer
 * PlayerView and a YouTubePlayerView are looked up, so the layout must contain both. Every
 * clickable view is also kept in this object's own fields, since many have no fragment field.
 * unbind uses those fields to detach the listeners after clearing the fragment's fields, and it
 * may run only once.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obnoto.brandnewtube.R;

public class FullVideoViewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, so a repeated unbind can be detected.
     */
    private FullVideoViewFragment target;

    /**
     * Held only so unbind can detach listeners; like, dislike, share, add, comments, play/pause,
     * close and user info are click targets with no fragment field, so these are their only
     * references here.
     */
    private View subscribeBtnView;
    private View showMoreBtnView;
    private View liveChatView;
    private View linearLikeView;
    private View linearDisLikeView;
    private View linearShareView;
    private View linearAddView;
    private View relativeCommentsView;
    private View linearPlayPauseView;
    private View linearCloseView;
    private View linearUserInfoView;

    /**
     * source is the root of the inflated layout. Each required lookup throws IllegalStateException
     * naming the quoted field or method when the id is absent. The typed lookups and castView also
     * throw when the view has another class, so removing or retyping any of these views in the
     * layout fails at bind time.
     */
    public FullVideoViewFragment_ViewBinding(final FullVideoViewFragment target, View source) {
        this.target = target;

        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        // spin_kit must be a SpinKitView from the spinkit library.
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
        target.rvSuggestionVideos = Utils.findRequiredViewAsType(source, R.id.rvSuggestionVideos, "field 'rvSuggestionVideos'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txtSubscribeBtn, "field 'txtSubscribeBtn' and method 'onSubscribeClick'");
        // The subscribe button is a TextView bound both as a field and as a click target, while
        // txtSubscribe, linearSubscribe and imgSubscribe below are bound only as fields.
        target.txtSubscribeBtn = Utils.castView(view, R.id.txtSubscribeBtn, "field 'txtSubscribeBtn'", TextView.class);
        subscribeBtnView = view;
        // Repeat taps are ignored until the main thread has handled the first, so a double tap
        // calls onSubscribeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribeClick();
            }
        });
        target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
        target.linearSubscribe = Utils.findRequiredViewAsType(source, R.id.linearSubscribe, "field 'linearSubscribe'", LinearLayout.class);
        target.imgSubscribe = Utils.findRequiredViewAsType(source, R.id.imgSubscribe, "field 'imgSubscribe'", ImageView.class);
        // The view with id linearMain must be a RelativeLayout here, or the typed lookup throws.
        target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnShowMore, "field 'btnShowMore' and method 'onShowMoreClick'");
        target.btnShowMore = Utils.castView(view, R.id.btnShowMore, "field 'btnShowMore'", Button.class);
        showMoreBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowMoreClick();
            }
        });
        target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relativeProgress, "field 'relativeProgress'", RelativeLayout.class);
        // The field nestedScroll is filled from the id nestedScrollVideo, so the layout view must
        // carry that id, not nestedScroll.
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScrollVideo, "field 'nestedScroll'", NestedScrollView.class);
        // A YouTubePlayerView is required alongside the ExoPlayer view bound above; neither lookup
        // is optional.
        target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.switchAutoPlay = Utils.findRequiredViewAsType(source, R.id.switchAutoPlay, "field 'switchAutoPlay'", SwitchCompat.class);
        target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
        target.relativePlayerMain = Utils.findRequiredViewAsType(source, R.id.relativePlayerMain, "field 'relativePlayerMain'", RelativeLayout.class);
        target.relativeBottom = Utils.findRequiredViewAsType(source, R.id.relativeBottom, "field 'relativeBottom'", RelativeLayout.class);
        target.txtBottomTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomTitle, "field 'txtBottomTitle'", TextView.class);
        target.txtBottomName = Utils.findRequiredViewAsType(source, R.id.txtBottomName, "field 'txtBottomName'", TextView.class);
        // FocusAwareCoordinator pads a descendant with this id by the system window insets when
        // the view sits inside that coordinator.
        target.relativePlayer = Utils.findRequiredViewAsType(source, R.id.relativePlayer, "field 'relativePlayer'", RelativeLayout.class);
        target.imgPlayPause = Utils.findRequiredViewAsType(source, R.id.imgPlayPause, "field 'imgPlayPause'", ImageView.class);
        target.txtCommentsMessage = Utils.findRequiredViewAsType(source, R.id.txtCommentsMessage, "field 'txtCommentsMessage'", TextView.class);
        target.imgAllComments = Utils.findRequiredViewAsType(source, R.id.imgAllComments, "field 'imgAllComments'", ImageView.class);
        // Live chat is bound as a field as well as a click target. The like and dislike containers
        // below are click targets only, and the like and dislike icon and count views are bound
        // separately above.
        view = Utils.findRequiredView(source, R.id.linearLiveChat, "field 'linearLiveChat' and method 'onLiveChatClick'");
        target.linearLiveChat = Utils.castView(view, R.id.linearLiveChat, "field 'linearLiveChat'", LinearLayout.class);
        liveChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiveChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLike, "method 'onLikeClick'");
        linearLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeClick();
            }
        });
        // The id is spelled linearDisLike while the handler is onDislikeClick; each must match its
        // own declaration exactly.
        view = Utils.findRequiredView(source, R.id.linearDisLike, "method 'onDislikeClick'");
        linearDisLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDislikeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearShare, "method 'onShareClick'");
        linearShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearAdd, "method 'onAddClick'");
        linearAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeComments, "method 'onCommentsClick'");
        relativeCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearPlayPause, "method 'onBottomPlayPauseClick'");
        linearPlayPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomPlayPauseClick();
            }
        });
        // The id linearClose also appears in CommentReplayFragment's binding; each binding
        // searches only under its own source, and here the tap goes to onBottomCloseClick.
        view = Utils.findRequiredView(source, R.id.linearClose, "method 'onBottomCloseClick'");
        linearCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearUserInfo, "method 'onUserInfoClick'");
        linearUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        FullVideoViewFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException; the local copy
        // lets clearing continue after the field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields, including both player views, read null, so any
        // work on playerView or youtubePlayerView, such as releasing them, must be done before
        // unbind.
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
        target.rvSuggestionVideos = null;
        target.txtSubscribeBtn = null;
        target.txtSubscribe = null;
        target.linearSubscribe = null;
        target.imgSubscribe = null;
        target.linearMain = null;
        target.btnShowMore = null;
        target.relativeProgress = null;
        target.nestedScroll = null;
        target.youtubePlayerView = null;
        target.swipeToRefresh = null;
        target.switchAutoPlay = null;
        target.txtComments = null;
        target.relativePlayerMain = null;
        target.relativeBottom = null;
        target.txtBottomTitle = null;
        target.txtBottomName = null;
        target.relativePlayer = null;
        target.imgPlayPause = null;
        target.txtCommentsMessage = null;
        target.imgAllComments = null;
        target.linearLiveChat = null;

        // Removing each listener drops the anonymous object that captured target, so the old views
        // no longer keep the fragment reachable; the held views are then nulled as well.
        subscribeBtnView.setOnClickListener(null);
        subscribeBtnView = null;
        showMoreBtnView.setOnClickListener(null);
        showMoreBtnView = null;
        liveChatView.setOnClickListener(null);
        liveChatView = null;
        linearLikeView.setOnClickListener(null);
        linearLikeView = null;
        linearDisLikeView.setOnClickListener(null);
        linearDisLikeView = null;
        linearShareView.setOnClickListener(null);
        linearShareView = null;
        linearAddView.setOnClickListener(null);
        linearAddView = null;
        relativeCommentsView.setOnClickListener(null);
        relativeCommentsView = null;
        linearPlayPauseView.setOnClickListener(null);
        linearPlayPauseView = null;
        linearCloseView.setOnClickListener(null);
        linearCloseView = null;
        linearUserInfoView.setOnClickListener(null);
        linearUserInfoView = null;
    }
}
