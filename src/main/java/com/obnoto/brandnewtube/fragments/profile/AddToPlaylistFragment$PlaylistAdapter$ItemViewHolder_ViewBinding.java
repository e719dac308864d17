/*
 * Connects a playlist row's ItemViewHolder to its views. The constructor looks up the privacy icon
 * and the name label in the row and stores them in the holder's fields, and unbind sets both
 * fields back to null.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class AddToPlaylistFragment$PlaylistAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddToPlaylistFragment.PlaylistAdapter.ItemViewHolder target;

  public AddToPlaylistFragment$PlaylistAdapter$ItemViewHolder_ViewBinding(
      AddToPlaylistFragment.PlaylistAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgPrivacy = Utils.findRequiredViewAsType(source, R.id.imgPrivacy, "field 'imgPrivacy'", ImageView.class);
    target.txtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'txtPlaylistName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddToPlaylistFragment.PlaylistAdapter.ItemViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPrivacy = null;
    target.txtPlaylistName = null;
  }
}
