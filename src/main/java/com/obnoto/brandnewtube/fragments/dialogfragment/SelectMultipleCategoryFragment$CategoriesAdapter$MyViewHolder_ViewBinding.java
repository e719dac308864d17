/*
 * Finds the category name text and the selection dot inside one inflated category row and stores
 * them on that row's holder; unbind later nulls both fields so the holder no longer refers to the
 * row's views.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SelectMultipleCategoryFragment$CategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectMultipleCategoryFragment.CategoriesAdapter.MyViewHolder target;

  @UiThread
  public SelectMultipleCategoryFragment$CategoriesAdapter$MyViewHolder_ViewBinding(
      SelectMultipleCategoryFragment.CategoriesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
    target.selectedDot = Utils.findRequiredView(source, R.id.selectedDot, "field 'selectedDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMultipleCategoryFragment.CategoriesAdapter.MyViewHolder target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
    target.selectedDot = null;
  }
}
