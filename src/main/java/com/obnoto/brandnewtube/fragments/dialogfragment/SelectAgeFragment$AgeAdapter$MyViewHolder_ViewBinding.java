/*
 * Looks up the age text and the row container in one inflated age row, stores them into its
 * MyViewHolder, and releases them again on unbind.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SelectAgeFragment$AgeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectAgeFragment.AgeAdapter.MyViewHolder target;

  public SelectAgeFragment$AgeAdapter$MyViewHolder_ViewBinding(SelectAgeFragment.AgeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txtAge, "field 'txtAge'", TextView.class);
    target.linearMainAge = Utils.findRequiredViewAsType(source, R.id.linearMainAge, "field 'linearMainAge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectAgeFragment.AgeAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAge = null;
    target.linearMainAge = null;
  }
}
