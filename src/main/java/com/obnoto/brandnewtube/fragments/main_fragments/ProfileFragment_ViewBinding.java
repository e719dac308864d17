/*
 * Connects the profile fragment's nine view fields to views found by id in its root, and wires
 * clicks on layout_more to showPopup. Each lookup throws if its id is missing or the view has the
 * wrong type, so the layout must hold every listed id. unbind reverses this: it clears each field
 * and removes the click listener. A second unbind call throws because the target is already
 * dropped.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnoto.brandnewtube.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept separately so unbind can still remove the listener after target.layout_more has been set
   * to null.
   */
  private View layoutMoreView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoster'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtChannelName = Utils.findRequiredViewAsType(source, R.id.txtChannelName, "field 'txtChannelName'", TextView.class);
    target.txtSubscribeBtn = Utils.findRequiredViewAsType(source, R.id.txtSubscribeBtn, "field 'txtSubscribeBtn'", TextView.class);
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
    target.linearSubscribe = Utils.findRequiredViewAsType(source, R.id.linearSubscribe, "field 'linearSubscribe'", LinearLayout.class);
    target.imgSubscribe = Utils.findRequiredViewAsType(source, R.id.imgSubscribe, "field 'imgSubscribe'", ImageView.class);
    // The view is found once as a plain View and then cast, so one lookup both fills the field and
    // receives the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layout_more' and method 'showPopup'");
    target.layout_more = Utils.castView(view, R.id.layout_more, "field 'layout_more'", LinearLayout.class);
    layoutMoreView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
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
    target.layout_more = null;

    // Removing the listener means the view no longer reaches the fragment through the captured
    // target after unbinding.
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;
  }
}
