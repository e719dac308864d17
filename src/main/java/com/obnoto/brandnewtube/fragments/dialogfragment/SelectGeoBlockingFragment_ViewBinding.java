package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

/**
 * Connects the geo-blocking fragment to its layout. It assigns the list and header views to the
 * fragment's fields and routes taps on the cancel and done views to onBack and onDoneClick. unbind
 * reverses this by nulling the fields, removing both click listeners and dropping its own view
 * references.
 */
public class SelectGeoBlockingFragment_ViewBinding implements Unbinder {
  private SelectGeoBlockingFragment target;

  /**
   * The view is kept so that unbind can detach the listener from the same view it was set on.
   */
  private View txtCancelView;

  private View txtDoneView;

  @UiThread
  public SelectGeoBlockingFragment_ViewBinding(final SelectGeoBlockingFragment target,
      View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onBack'");
    txtCancelView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is still
    // being handled, so a quick double tap runs onBack once.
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
  public void unbind() {
    SelectGeoBlockingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are touched, so a second call throws.
    this.target = null;

    target.rvCategories = null;
    target.txtHeader = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
  }
}
