/*
 * Fills a subscription row holder's avatar, channel-name and subscriber-count fields from the row
 * view, and clears them in unbind. unbind throws if called twice, because target is set to null
 * before the fields are cleared.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SubscriptionsChannelFragment$SubscriptionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsChannelFragment.SubscriptionAdapter.ItemViewHolder target;

  @UiThread
  public SubscriptionsChannelFragment$SubscriptionAdapter$ItemViewHolder_ViewBinding(SubscriptionsChannelFragment.SubscriptionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row_item_subcripation view that ItemViewHolder receives lacks this
    // id, or if the view has a different class.
    target.imgSubscriptions = Utils.findRequiredViewAsType(source, R.id.imgSubscriptions, "field 'imgSubscriptions'", ImageView.class);
    target.txtChannelName = Utils.findRequiredViewAsType(source, R.id.txtChannelName, "field 'txtChannelName'", TextView.class);
    target.txtSubscribers = Utils.findRequiredViewAsType(source, R.id.txtSubscribers, "field 'txtSubscribers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsChannelFragment.SubscriptionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSubscriptions = null;
    target.txtChannelName = null;
    target.txtSubscribers = null;
  }
}
