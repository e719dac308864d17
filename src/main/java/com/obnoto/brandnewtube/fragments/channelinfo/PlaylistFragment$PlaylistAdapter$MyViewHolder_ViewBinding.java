/*
 * Binds the four row views of a playlist list item to its view holder by id and type, and fails at
 * construction if any of them is absent or of another type. unbind releases those references and
 * detaches the target. No click handlers are set here; the adapter sets them each time it binds a
 * row.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class PlaylistFragment$PlaylistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlaylistFragment.PlaylistAdapter.MyViewHolder target;

  @UiThread
  public PlaylistFragment$PlaylistAdapter$MyViewHolder_ViewBinding(
      PlaylistFragment.PlaylistAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgPlayListThumb = Utils.findRequiredViewAsType(source, R.id.imgPlayListThumb, "field 'imgPlayListThumb'", ImageView.class);
    target.txtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'txtPlaylistName'", TextView.class);
    target.txtVideos = Utils.findRequiredViewAsType(source, R.id.txtVideos, "field 'txtVideos'", TextView.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linearMore, "field 'linearMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistFragment.PlaylistAdapter.MyViewHolder target = this.target;
    // The null target acts as the released flag, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayListThumb = null;
    target.txtPlaylistName = null;
    target.txtVideos = null;
    target.linearMore = null;
  }
}
