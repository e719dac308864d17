/*
 * Fills the five row views of a subscription video row holder from the row's layout, and clears
 * them again on unbind. Each lookup is required, so a layout that lacks one of these ids, or holds
 * a view of another type there, fails at construction with the field name in the message.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SubscriptionsVideoFragment$SubscriptionAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  private SubscriptionsVideoFragment.SubscriptionAdapter.ItemViewHolder target;

  public SubscriptionsVideoFragment$SubscriptionAdapter$ItemViewHolder_ViewBinding(SubscriptionsVideoFragment.SubscriptionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgPlayListThumb = Utils.findRequiredViewAsType(source, R.id.imgPlayListThumb, "field 'imgPlayListThumb'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsVideoFragment.SubscriptionAdapter.ItemViewHolder target = this.target;
    // The target field doubles as the bound flag, so once it is cleared any further unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them.
    target.imgPlayListThumb = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViews = null;
  }
}
