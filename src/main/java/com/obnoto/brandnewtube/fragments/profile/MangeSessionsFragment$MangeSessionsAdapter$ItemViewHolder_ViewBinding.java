/*
 * Wires the five views of one session row into an ItemViewHolder and clears them again: the
 * constructor looks up each id in the row view and stores it on the holder, and unbind nulls the
 * same fields. Each lookup is required, so a row layout missing any of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class MangeSessionsFragment$MangeSessionsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MangeSessionsFragment.MangeSessionsAdapter.ItemViewHolder target;

  @UiThread
  public MangeSessionsFragment$MangeSessionsAdapter$ItemViewHolder_ViewBinding(
      MangeSessionsFragment.MangeSessionsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.txtNameImage = Utils.findRequiredViewAsType(source, R.id.txtNameImage, "field 'txtNameImage'", TextView.class);
    target.txtDeviceName = Utils.findRequiredViewAsType(source, R.id.txtDeviceName, "field 'txtDeviceName'", TextView.class);
    target.txtBrowser = Utils.findRequiredViewAsType(source, R.id.txtBrowser, "field 'txtBrowser'", TextView.class);
    target.txtLastSeen = Utils.findRequiredViewAsType(source, R.id.txtLastSeen, "field 'txtLastSeen'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangeSessionsFragment.MangeSessionsAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws here because the first one nulled target, and target is nulled
    // before the fields so the binding counts as spent even mid-clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameImage = null;
    target.txtDeviceName = null;
    target.txtBrowser = null;
    target.txtLastSeen = null;
    target.imgDelete = null;
  }
}
