/*
 * Finds SubscriptionsChannelFragment's list, empty-state text and swipe layout in its root view
 * and stores them in its fields, without wiring any click handlers. unbind sets those three fields
 * to null, drops the fragment and throws on a second call.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SubscriptionsChannelFragment_ViewBinding implements Unbinder {
  private SubscriptionsChannelFragment target;

  @UiThread
  public SubscriptionsChannelFragment_ViewBinding(SubscriptionsChannelFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, naming the field in the message.
    target.rvSubscriptions = Utils.findRequiredViewAsType(source, R.id.rvSubscriptions, "field 'rvSubscriptions'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubscriptions = null;
    target.txtNoData = null;
    target.swipeToRefresh = null;
  }
}
