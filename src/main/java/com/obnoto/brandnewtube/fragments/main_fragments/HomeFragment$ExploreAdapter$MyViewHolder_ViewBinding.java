/*
 * Binds the explore row holder's title, user name, thumbnail, duration and view-count views from
 * the row on construction and drops them on unbind; ButterKnife.bind in the holder's constructor
 * is what runs this constructor.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class HomeFragment$ExploreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.ExploreAdapter.MyViewHolder target;

  public HomeFragment$ExploreAdapter$MyViewHolder_ViewBinding(
      HomeFragment.ExploreAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is missing from the row or names a view of
    // another type; the text in quotes labels the field in that message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.ExploreAdapter.MyViewHolder target = this.target;
    // A second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtUserName = null;
    target.imgVideoThumb = null;
    target.txtDuration = null;
    target.txtViews = null;
  }
}
