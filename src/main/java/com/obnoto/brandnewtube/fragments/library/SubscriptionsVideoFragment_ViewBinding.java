/*
 * Binds the subscription video fragment's list, no-data text and swipe-to-refresh layout from its
 * inflated view, and clears the three fields on unbind. Every lookup is required, so a missing id
 * or a view of the wrong type fails during binding.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SubscriptionsVideoFragment_ViewBinding implements Unbinder {

  private SubscriptionsVideoFragment target;

  public SubscriptionsVideoFragment_ViewBinding(SubscriptionsVideoFragment target, View source) {
    this.target = target;

    target.rvSubscriptionsVideo = Utils.findRequiredViewAsType(source, R.id.rvSubscriptionsVideo, "field 'rvSubscriptionsVideo'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionsVideoFragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubscriptionsVideo = null;
    target.txtNoData = null;
    target.swipeToRefresh = null;
  }
}
