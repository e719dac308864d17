/*
 * Connects the five views of one playlist row to the fields of its ItemViewHolder, and disconnects
 * them again on unbind. The constructor looks up each view by id and type from the row's root
 * view. unbind clears the fields and the stored holder.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class PlaylistDetailFragment$VideosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PlaylistDetailFragment.VideosAdapter.ItemViewHolder target;

  @UiThread
  public PlaylistDetailFragment$VideosAdapter$ItemViewHolder_ViewBinding(
      PlaylistDetailFragment.VideosAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup takes the id and the expected class; the quoted field name labels the failure
    // when the view is missing or has another type.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", TextView.class);
    target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistDetailFragment.VideosAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.txtCounter = null;
    target.imgVideoThumb = null;
    target.txtTitle = null;
    target.imgMore = null;
  }
}
