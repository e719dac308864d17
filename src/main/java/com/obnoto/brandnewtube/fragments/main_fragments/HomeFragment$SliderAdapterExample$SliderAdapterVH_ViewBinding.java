/*
 * Fills the slider page holder's two images and two labels from the page view when the holder is
 * built, and clears them on unbind. ButterKnife.bind in SliderAdapterVH's constructor runs this
 * constructor.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class HomeFragment$SliderAdapterExample$SliderAdapterVH_ViewBinding implements Unbinder {
  private HomeFragment.SliderAdapterExample.SliderAdapterVH target;

  public HomeFragment$SliderAdapterExample$SliderAdapterVH_ViewBinding(
      HomeFragment.SliderAdapterExample.SliderAdapterVH target, View source) {
    this.target = target;

    // Throws IllegalStateException if row_item_home_slider lacks the id or holds a view of another
    // type there.
    target.imgSlider = Utils.findRequiredViewAsType(source, R.id.imgSlider, "field 'imgSlider'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.SliderAdapterExample.SliderAdapterVH target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlider = null;
    target.imgProfile = null;
    target.txtUserName = null;
    target.txtTitle = null;
  }
}
