/*
 * Connects one row holder of the explosive topic list to its thumbnail, duration, title, user name
 * and views texts, and disconnects them on unbind. The row layout is the one the category list
 * also inflates, so the same five ids are looked up.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class ExplosiveTopicVideosFragment$ExploreTopicVideosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExplosiveTopicVideosFragment.ExploreTopicVideosAdapter.ItemViewHolder target;

  @UiThread
  public ExplosiveTopicVideosFragment$ExploreTopicVideosAdapter$ItemViewHolder_ViewBinding(ExplosiveTopicVideosFragment.ExploreTopicVideosAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class,
    // naming the field in the error.
    target.imgPlayListThumb = Utils.findRequiredViewAsType(source, R.id.imgPlayListThumb, "field 'imgPlayListThumb'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplosiveTopicVideosFragment.ExploreTopicVideosAdapter.ItemViewHolder target = this.target;
    // A cleared target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder stops referencing the row's views.
    target.imgPlayListThumb = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViews = null;
  }
}
