/*
 * Connects MangeSessionsFragment's three view fields and its back row to the inflated layout, and
 * undoes both in unbind. The back row gets a debouncing click listener that calls onBack. Its view
 * is kept in linearBackView so unbind can detach that listener later.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class MangeSessionsFragment_ViewBinding implements Unbinder {
  private MangeSessionsFragment target;

  private View linearBackView;

  @UiThread
  public MangeSessionsFragment_ViewBinding(final MangeSessionsFragment target, View source) {
    this.target = target;

    View view;
    target.rvSessions = Utils.findRequiredViewAsType(source, R.id.rvSessions, "field 'rvSessions'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    MangeSessionsFragment target = this.target;
    // Throws on a second unbind, because the first call nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSessions = null;
    target.txtNoData = null;
    target.linearMain = null;

    // Removing the listener drops its captured reference to the fragment.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
