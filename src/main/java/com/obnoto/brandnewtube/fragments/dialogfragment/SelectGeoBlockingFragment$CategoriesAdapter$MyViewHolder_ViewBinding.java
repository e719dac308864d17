/*
 * Binds the name text and the selection dot of one country row into the geo-blocking adapter's
 * holder, and clears both on unbind.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SelectGeoBlockingFragment$CategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectGeoBlockingFragment.CategoriesAdapter.MyViewHolder target;

  public SelectGeoBlockingFragment$CategoriesAdapter$MyViewHolder_ViewBinding(
      SelectGeoBlockingFragment.CategoriesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
    // The dot is fetched as a plain View because the holder only changes its visibility to mark
    // selected countries.
    target.selectedDot = Utils.findRequiredView(source, R.id.selectedDot, "field 'selectedDot'");
  }

  @Override
  public void unbind() {
    SelectGeoBlockingFragment.CategoriesAdapter.MyViewHolder target = this.target;
    // Clearing twice throws, since the first unbind sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
    target.selectedDot = null;
  }
}
