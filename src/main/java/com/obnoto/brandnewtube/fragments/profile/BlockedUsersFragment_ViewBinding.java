/*
 * Wires the blocked-users screen's views into the fragment's fields and routes clicks on the back
 * area to onBack. The source must be the inflated layout that holds all four ids, or the lookup
 * fails with the given description. unbind clears the three fields and the back listener, and it
 * throws if called twice.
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

public class BlockedUsersFragment_ViewBinding implements Unbinder {
  private BlockedUsersFragment target;

  /**
   * Kept so that unbind can detach the listener, because the fragment has no field for this view.
   */
  private View linearBackView;

  @UiThread
  public BlockedUsersFragment_ViewBinding(final BlockedUsersFragment target, View source) {
    this.target = target;

    View view;
    target.rvBlockedUsers = Utils.findRequiredViewAsType(source, R.id.rvBlockedUsers, "field 'rvBlockedUsers'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // The debouncing listener ignores a rapid repeat click that arrives before the first one has
    // been handled.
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
    BlockedUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlockedUsers = null;
    target.txtNoData = null;
    target.linearMain = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
