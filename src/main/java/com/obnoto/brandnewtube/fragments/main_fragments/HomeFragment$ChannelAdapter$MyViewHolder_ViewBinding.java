/*
 * Fills the five view fields of the channel row holder from the inflated row and clears them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by its name and runs the
 * constructor below with the row as source.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class HomeFragment$ChannelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.ChannelAdapter.MyViewHolder target;

  public HomeFragment$ChannelAdapter$MyViewHolder_ViewBinding(
      HomeFragment.ChannelAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException when the row has no view with the id or the view
    // has another type, so row_home_channel must hold all five.
    target.imgChannel = Utils.findRequiredViewAsType(source, R.id.imgChannel, "field 'imgChannel'", ImageView.class);
    target.layout_row = Utils.findRequiredViewAsType(source, R.id.layout_row, "field 'layout_row'", LinearLayout.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.txt_sub_header = Utils.findRequiredViewAsType(source, R.id.txt_sub_header, "field 'txt_sub_header'", TextView.class);
    target.txt_sub_counter = Utils.findRequiredViewAsType(source, R.id.txt_sub_counter, "field 'txt_sub_counter'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.ChannelAdapter.MyViewHolder target = this.target;
    // Nulling target before clearing the views makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChannel = null;
    target.layout_row = null;
    target.txt_header = null;
    target.txt_sub_header = null;
    target.txt_sub_counter = null;
  }
}
