/*
 * Wires a ChannelFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields, then attaches debounced click handlers that
 * call onSubscribeClick and onBack. The subscribe button and the back layout are also kept here so
 * that unbind can detach their listeners. unbind clears every field it set, and it may run only
 * once per binding.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnoto.brandnewtube.R;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  /**
   * Held apart from target.txtSubscribeBtn because unbind nulls that field before it detaches this
   * view's listener.
   */
  private View txtSubscribeBtnView;

  /**
   * The back layout is bound only for its click and has no field on the fragment, so this is the
   * only reference unbind can use to detach it.
   */
  private View layoutBackView;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoster'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtChannelName = Utils.findRequiredViewAsType(source, R.id.txtChannelName, "field 'txtChannelName'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.txtSubscribeBtn, "field 'txtSubscribeBtn' and method 'onSubscribeClick'");
    target.txtSubscribeBtn = Utils.castView(view, R.id.txtSubscribeBtn, "field 'txtSubscribeBtn'", TextView.class);
    txtSubscribeBtnView = view;
    // The debouncing listener drops clicks that follow in quick succession, so a double tap runs
    // onSubscribeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
    target.linearSubscribe = Utils.findRequiredViewAsType(source, R.id.linearSubscribe, "field 'linearSubscribe'", LinearLayout.class);
    target.imgSubscribe = Utils.findRequiredViewAsType(source, R.id.imgSubscribe, "field 'imgSubscribe'", ImageView.class);
    target.linearMainSubscriber = Utils.findRequiredViewAsType(source, R.id.linearMainSubscriber, "field 'linearMainSubscriber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onBack'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.imgPoster = null;
    target.imgProfile = null;
    target.txtChannelName = null;
    target.txtSubscribeBtn = null;
    target.txtSubscribe = null;
    target.linearSubscribe = null;
    target.imgSubscribe = null;
    target.linearMainSubscriber = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous handlers that capture the fragment.
    txtSubscribeBtnView.setOnClickListener(null);
    txtSubscribeBtnView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
