/*
 * Binds the category row holder's only text view from an inflated row and lets unbind clear it
 * again. A second unbind throws, because target is already null.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SearchFragment$CategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchFragment.CategoriesAdapter.MyViewHolder target;

  public SearchFragment$CategoriesAdapter$MyViewHolder_ViewBinding(
      SearchFragment.CategoriesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment.CategoriesAdapter.MyViewHolder target = this.target;
    // Clearing this.target before the field is what makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
  }
}
