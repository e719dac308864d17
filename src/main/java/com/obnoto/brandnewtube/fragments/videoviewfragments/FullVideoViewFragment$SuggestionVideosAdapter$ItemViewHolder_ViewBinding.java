/*
 * Binds the five views of one suggestion row to the matching fields of an ItemViewHolder, and
 * clears those fields again when unbind is called. The constructor looks up each view in the given
 * row, and unbind can succeed only once.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class FullVideoViewFragment$SuggestionVideosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FullVideoViewFragment.SuggestionVideosAdapter.ItemViewHolder target;

  public FullVideoViewFragment$SuggestionVideosAdapter$ItemViewHolder_ViewBinding(
      FullVideoViewFragment.SuggestionVideosAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViewAndDate = Utils.findRequiredViewAsType(source, R.id.txtViewAndDate, "field 'txtViewAndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FullVideoViewFragment.SuggestionVideosAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoThumb = null;
    target.txtDuration = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViewAndDate = null;
  }
}
