/*
 * Connects WatchLaterFragment to its inflated layout: the constructor assigns three view fields
 * and sends debounced linearBack clicks to onBack, and unbind reverses this once.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

/**
 * Binds the watch-later list, its empty text and linearMain, and routes linearBack clicks to
 * onBack.
 */
public class WatchLaterFragment_ViewBinding implements Unbinder {
  private WatchLaterFragment target;

  private View linearBackView;

  @UiThread
  public WatchLaterFragment_ViewBinding(final WatchLaterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, so
    // these ids must stay in the layout.
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    target.rvWatchLater = Utils.findRequiredViewAsType(source, R.id.rvWatchLater, "field 'rvWatchLater'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    WatchLaterFragment target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMain = null;
    target.rvWatchLater = null;
    target.txtNoData = null;

    // The listener holds the fragment, so removing it stops the view from reaching the fragment
    // after its fields are nulled.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
