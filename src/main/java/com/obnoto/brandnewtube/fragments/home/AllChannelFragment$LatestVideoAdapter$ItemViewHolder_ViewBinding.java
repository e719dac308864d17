/*
 * Fills the five view fields of one channel grid cell holder (the image, the row layout, the title
 * and two counter texts) from an inflated cell, and nulls them again on unbind.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class AllChannelFragment$LatestVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AllChannelFragment.LatestVideoAdapter.ItemViewHolder target;

  @UiThread
  public AllChannelFragment$LatestVideoAdapter$ItemViewHolder_ViewBinding(
      AllChannelFragment.LatestVideoAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the cell layout or the view has the wrong type,
    // and the message names the field that failed.
    target.imgChannel = Utils.findRequiredViewAsType(source, R.id.imgChannel, "field 'imgChannel'", ImageView.class);
    target.layout_row = Utils.findRequiredViewAsType(source, R.id.layout_row, "field 'layout_row'", LinearLayout.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.txt_sub_header = Utils.findRequiredViewAsType(source, R.id.txt_sub_header, "field 'txt_sub_header'", TextView.class);
    target.txt_sub_counter = Utils.findRequiredViewAsType(source, R.id.txt_sub_counter, "field 'txt_sub_counter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllChannelFragment.LatestVideoAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChannel = null;
    target.layout_row = null;
    target.txt_header = null;
    target.txt_sub_header = null;
    target.txt_sub_counter = null;
  }
}
