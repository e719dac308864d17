/*
 * Fills the five row views of a watch-later row holder from the row's layout, and nulls them on
 * unbind. Each lookup is required, so a layout without one of these ids, or with a view of another
 * type, fails at construction and names the field.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class WatchLaterFragment$WatchLaterAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  private WatchLaterFragment.WatchLaterAdapter.ItemViewHolder target;

  public WatchLaterFragment$WatchLaterAdapter$ItemViewHolder_ViewBinding(WatchLaterFragment.WatchLaterAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgPlayListThumb = Utils.findRequiredViewAsType(source, R.id.imgPlayListThumb, "field 'imgPlayListThumb'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchLaterFragment.WatchLaterAdapter.ItemViewHolder target = this.target;
    // The target reference is the bound flag, and clearing it first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields keep the holder from holding on to views after unbinding.
    target.imgPlayListThumb = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViews = null;
  }
}
