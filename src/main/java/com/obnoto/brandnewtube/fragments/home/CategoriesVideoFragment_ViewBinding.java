/*
 * Wires the category screen's list, no-data text and title views into the fragment's fields and
 * routes taps on the back area to onBack. unbind clears those fields, removes the click listener,
 * and can run only once.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CategoriesVideoFragment_ViewBinding implements Unbinder {
  private CategoriesVideoFragment target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View linearBackView;

  @UiThread
  public CategoriesVideoFragment_ViewBinding(final CategoriesVideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvCategoriesVideos = Utils.findRequiredViewAsType(source, R.id.rvCategoriesVideos, "field 'rvCategoriesVideos'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a fast double tap pops the back stack once.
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
    CategoriesVideoFragment target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoriesVideos = null;
    target.txtNoData = null;
    target.txtCategoryName = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
