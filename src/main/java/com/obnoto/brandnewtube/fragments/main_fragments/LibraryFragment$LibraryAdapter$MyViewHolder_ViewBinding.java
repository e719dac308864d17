/*
 * Binds the library row holder's four views (icon, title, count text and bottom divider) out of an
 * inflated row view, and clears them again. The constructor looks up each view by id and throws if
 * one is missing or has the wrong type. unbind may run only once.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class LibraryFragment$LibraryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LibraryFragment.LibraryAdapter.MyViewHolder target;

  public LibraryFragment$LibraryAdapter$MyViewHolder_ViewBinding(
      LibraryFragment.LibraryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgLibrary = Utils.findRequiredViewAsType(source, R.id.imgLibrary, "field 'imgLibrary'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVideos = Utils.findRequiredViewAsType(source, R.id.txtVideos, "field 'txtVideos'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    LibraryFragment.LibraryAdapter.MyViewHolder target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind finds it
    // null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLibrary = null;
    target.txtTitle = null;
    target.txtVideos = null;
    target.viewBottom = null;
  }
}
