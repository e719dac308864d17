/*
 * Connects HomeFragment to its inflated layout: the constructor writes eighteen view fields and
 * installs ten debounced click listeners, each calling one handler on the fragment, and unbind
 * nulls the fields and removes the listeners again. Views that are both a field and a click source
 * are fetched once with findRequiredView and then cast, so one lookup serves both. The constructor
 * must run on an inflated view that has every id used here, and unbind may run only once.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obnoto.brandnewtube.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binds HomeFragment's views and routes the search, notification, retry, upload and "see all"
 * clicks to its handlers. The clicked views are kept so unbind can remove their listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private HomeFragment target;

  private View imgNotificationView;

  private View imgSearchView;

  private View btnTryAgainView;

  private View btnUploadVideoView;

  private View btnAllFeaturedVideosView;

  private View btnAllLiveVideosView;

  private View btnAllLatestVideosView;

  private View btnAllExploreTopicsView;

  private View btnAllTopVideosView;

  private View btnAllChannelsView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // absent or has the wrong type, so renaming a layout id means changing it here too.
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    // The field is rvCategory but the layout id is rvCategories.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategory'", RecyclerView.class);
    target.rvFeaturedVideos = Utils.findRequiredViewAsType(source, R.id.rvFeaturedVideos, "field 'rvFeaturedVideos'", RecyclerView.class);
    target.rvLiveVideos = Utils.findRequiredViewAsType(source, R.id.rvLiveVideos, "field 'rvLiveVideos'", RecyclerView.class);
    target.rvLatestVideos = Utils.findRequiredViewAsType(source, R.id.rvLatestVideos, "field 'rvLatestVideos'", RecyclerView.class);
    target.rvExploreTopics = Utils.findRequiredViewAsType(source, R.id.rvExploreTopics, "field 'rvExploreTopics'", RecyclerView.class);
    target.rvTopVideos = Utils.findRequiredViewAsType(source, R.id.rvTopVideos, "field 'rvTopVideos'", RecyclerView.class);
    // rvChannels is filled from the id rvRhodiumChannels, another field whose name differs from
    // its id.
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvRhodiumChannels, "field 'rvChannels'", RecyclerView.class);
    // The description string names both the field and the method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.imgNotification, "field 'imgNotification' and method 'onNotificationsClick'");
    // castView checks the type of the view already found instead of searching again.
    target.imgNotification = Utils.castView(view, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    imgNotificationView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
        // fast double tap reaches onNotificationsClick once.
        target.onNotificationsClick();
      }
    });
    // imgSearch follows the same field-and-method pattern as imgNotification, calling
    // onSearchClick.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onSearchClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // These fields carry no listener, so unbind only nulls them.
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.linearError = Utils.findRequiredViewAsType(source, R.id.linearError, "field 'linearError'", LinearLayout.class);
    // btnTryAgain is a Button field as well as a click source; the cast fails if the layout uses
    // another view type for this id.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onTryAgainClick'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
    btnTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClick();
      }
    });
    target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.imgMainBanner = Utils.findRequiredViewAsType(source, R.id.imgMainBanner, "field 'imgMainBanner'", ImageView.class);
    target.relativeLiveVideos = Utils.findRequiredViewAsType(source, R.id.relativeLiveVideos, "field 'relativeLiveVideos'", RelativeLayout.class);
    // btnUploadVideo and the following "see all" buttons are not fields: only their listeners are
    // set, and the View kept here is the sole reference to each.
    view = Utils.findRequiredView(source, R.id.btnUploadVideo, "method 'onUploadVideoClick'");
    btnUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadVideoClick();
      }
    });
    // Each see-all button calls its own handler; btnAllFeaturedVideos pairs with onFeaturedVideos
    // and btnAllLiveVideos with onLiveVideos, unlike the onAll…Click names of the others.
    view = Utils.findRequiredView(source, R.id.btnAllFeaturedVideos, "method 'onFeaturedVideos'");
    btnAllFeaturedVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeaturedVideos();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllLiveVideos, "method 'onLiveVideos'");
    btnAllLiveVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveVideos();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllLatestVideos, "method 'onAllLatestVideosClick'");
    btnAllLatestVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllLatestVideosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllExploreTopics, "method 'onAllExploreTopicsClick'");
    btnAllExploreTopicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllExploreTopicsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllTopVideos, "method 'onAllTopVideosClick'");
    btnAllTopVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllTopVideosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllChannels, "method 'onAllChannelsClick'");
    btnAllChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllChannelsClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later call fail the check above.
    this.target = null;

    // Drops the fragment's eighteen references into the old view tree; after this the fields read
    // null until a new binding sets them.
    target.imageSlider = null;
    target.rvCategory = null;
    target.rvFeaturedVideos = null;
    target.rvLiveVideos = null;
    target.rvLatestVideos = null;
    target.rvExploreTopics = null;
    target.rvTopVideos = null;
    target.rvChannels = null;
    target.imgNotification = null;
    target.imgSearch = null;
    target.shimmerViewContainer = null;
    target.nestedScroll = null;
    target.linearError = null;
    target.btnTryAgain = null;
    target.imgError = null;
    target.errorText = null;
    target.imgMainBanner = null;
    target.relativeLiveVideos = null;

    // Each listener is removed before its kept View is nulled, since afterwards no reference to
    // that view remains here to do it.
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
    btnUploadVideoView.setOnClickListener(null);
    btnUploadVideoView = null;
    btnAllFeaturedVideosView.setOnClickListener(null);
    btnAllFeaturedVideosView = null;
    btnAllLiveVideosView.setOnClickListener(null);
    btnAllLiveVideosView = null;
    btnAllLatestVideosView.setOnClickListener(null);
    btnAllLatestVideosView = null;
    btnAllExploreTopicsView.setOnClickListener(null);
    btnAllExploreTopicsView = null;
    btnAllTopVideosView.setOnClickListener(null);
    btnAllTopVideosView = null;
    btnAllChannelsView.setOnClickListener(null);
    btnAllChannelsView = null;
  }
}
