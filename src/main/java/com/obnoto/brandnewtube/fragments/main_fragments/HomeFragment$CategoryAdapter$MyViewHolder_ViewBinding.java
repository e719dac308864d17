/*
 * Fills the category row holder's name label from the row view when constructed, and empties it
 * again on unbind, which works only once.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class HomeFragment$CategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.CategoryAdapter.MyViewHolder target;

  public HomeFragment$CategoryAdapter$MyViewHolder_ViewBinding(
      HomeFragment.CategoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row lacks this id or the view is not a TextView; the
    // quoted text names the field in that error.
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.CategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
  }
}
