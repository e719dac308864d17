/*
 * Looks up six views in a search result row by id and stores them, cast to ImageView or TextView,
 * in the row holder's fields. unbind nulls the same six fields and drops the holder reference, so
 * calling it a second time throws.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SearchFragment$SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchFragment.SearchAdapter.MyViewHolder target;

  public SearchFragment$SearchAdapter$MyViewHolder_ViewBinding(
      SearchFragment.SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the row layout lacks that id or
    // holds a view of another type.
    target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViewAndDate = Utils.findRequiredViewAsType(source, R.id.txtViewAndDate, "field 'txtViewAndDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFragment.SearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means any later unbind stops at the null check
    // above.
    this.target = null;

    target.imgVideoThumb = null;
    target.txtDuration = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViewAndDate = null;
    target.imgMore = null;
  }
}
