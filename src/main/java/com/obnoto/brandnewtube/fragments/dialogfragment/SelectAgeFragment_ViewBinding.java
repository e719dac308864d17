/*
 * Finds the RecyclerView with id rvAges in the fragment's inflated layout and stores it into the
 * fragment's rvAges field. On unbind it nulls that field again, and a second unbind throws because
 * the target is already cleared.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SelectAgeFragment_ViewBinding implements Unbinder {
  private SelectAgeFragment target;

  public SelectAgeFragment_ViewBinding(SelectAgeFragment target, View source) {
    this.target = target;

    target.rvAges = Utils.findRequiredViewAsType(source, R.id.rvAges, "field 'rvAges'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAges = null;
  }
}
