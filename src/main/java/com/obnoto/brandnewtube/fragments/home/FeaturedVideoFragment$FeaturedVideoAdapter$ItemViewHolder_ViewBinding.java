/*
 * Connects one featured-video row's thumbnail and four text views to the holder's fields, and
 * later clears them. The constructor looks up each view by id inside the row view and casts it to
 * the expected widget type. unbind nulls the same fields exactly once, and a second call throws
 * because target has already been cleared.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class FeaturedVideoFragment$FeaturedVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FeaturedVideoFragment.FeaturedVideoAdapter.ItemViewHolder target;

  @UiThread
  public FeaturedVideoFragment$FeaturedVideoAdapter$ItemViewHolder_ViewBinding(FeaturedVideoFragment.FeaturedVideoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row, so the inflated row
    // layout must contain all five ids with matching widget types.
    target.imgPlayListThumb = Utils.findRequiredViewAsType(source, R.id.imgPlayListThumb, "field 'imgPlayListThumb'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedVideoFragment.FeaturedVideoAdapter.ItemViewHolder target = this.target;
    // The null check makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayListThumb = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViews = null;
  }
}
