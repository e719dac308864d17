/*
 * Fills the fragment's screen-level view fields and later clears them. The constructor assigns the
 * root layout, progress overlay, list, empty-state text and add button from the inflated fragment
 * view. unbind nulls them so the fragment no longer holds views after teardown. unbind works once:
 * it clears its target reference first, so a second call throws IllegalStateException.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obnoto.brandnewtube.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  @UiThread
  public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
    this.target = target;

    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", RelativeLayout.class);
    target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relativeProgress, "field 'relativeProgress'", RelativeLayout.class);
    // The layout id is recyclerview, while the field is recyclerView; the quoted description names
    // the field, not the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.floating_action_button = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'floating_action_button'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMain = null;
    target.relativeProgress = null;
    target.recyclerView = null;
    target.txtNoData = null;
    target.floating_action_button = null;
  }
}
