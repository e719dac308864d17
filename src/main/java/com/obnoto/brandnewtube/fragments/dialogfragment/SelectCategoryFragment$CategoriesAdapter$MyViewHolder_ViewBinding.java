/*
 * Binds the category name text and the selection dot of one category row into its holder, and
 * clears both on unbind.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SelectCategoryFragment$CategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectCategoryFragment.CategoriesAdapter.MyViewHolder target;

  public SelectCategoryFragment$CategoriesAdapter$MyViewHolder_ViewBinding(
      SelectCategoryFragment.CategoriesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
    // The dot is looked up as a plain View with no type check, because the holder field is
    // declared as View.
    target.selectedDot = Utils.findRequiredView(source, R.id.selectedDot, "field 'selectedDot'");
  }

  @Override
  public void unbind() {
    SelectCategoryFragment.CategoriesAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
    target.selectedDot = null;
  }
}
