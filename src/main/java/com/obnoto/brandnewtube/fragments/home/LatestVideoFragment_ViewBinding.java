/*
 * Attaches the latest-video screen's list and empty-label views to the fragment and sends taps on
 * the back control to onBack. Every lookup happens in the constructor against the inflated root.
 * unbind clears the fields and the listener, and may run only once per binding.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class LatestVideoFragment_ViewBinding implements Unbinder {
  private LatestVideoFragment target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View linearBackView;

  @UiThread
  public LatestVideoFragment_ViewBinding(final LatestVideoFragment target, View source) {
    this.target = target;

    target.rvLatestVideos = Utils.findRequiredViewAsType(source, R.id.rvLatestVideos, "field 'rvLatestVideos'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap pops the back stack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LatestVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLatestVideos = null;
    target.txtNoData = null;

    // Removing the listener stops a late click from reaching a fragment whose views are already
    // unbound.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
