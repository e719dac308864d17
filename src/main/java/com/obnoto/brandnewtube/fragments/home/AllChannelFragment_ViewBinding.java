/*
 * Attaches the channel grid and the no-data text to the fragment and sends taps on the back view
 * to onBack; unbind removes that listener and clears the references.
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

public class AllChannelFragment_ViewBinding implements Unbinder {
  private AllChannelFragment target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View linearBackView;

  @UiThread
  public AllChannelFragment_ViewBinding(final AllChannelFragment target, View source) {
    this.target = target;

    View view;
    target.rvRhodiumChannels = Utils.findRequiredViewAsType(source, R.id.rvRhodiumChannels, "field 'rvRhodiumChannels'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // The debouncing listener makes a quick double tap on back call onBack once.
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
    AllChannelFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRhodiumChannels = null;
    target.txtNoData = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
