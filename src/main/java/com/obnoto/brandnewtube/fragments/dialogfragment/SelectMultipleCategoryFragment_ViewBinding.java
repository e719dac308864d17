/*
 * Attaches the fragment's category list view and routes taps on the Cancel and Done views to
 * onBack and onDoneClick; unbind detaches both listeners and clears every stored reference, and
 * may be called only once.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SelectMultipleCategoryFragment_ViewBinding implements Unbinder {
  private SelectMultipleCategoryFragment target;

  /**
   * Both clickable views are kept here only so unbind can remove their listeners.
   */
  private View txtCancelView;

  private View txtDoneView;

  @UiThread
  public SelectMultipleCategoryFragment_ViewBinding(final SelectMultipleCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onBack'");
    txtCancelView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDone, "method 'onDoneClick'");
    txtDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMultipleCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
  }
}
