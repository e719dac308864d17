/*
 * Connects a SubscriptionsFragment to the views of its inflated layout. The constructor stores the
 * tab layout in the fragment and sends debounced clicks on the back row to onBack. unbind undoes
 * both, dropping the click listener and every view reference.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnoto.brandnewtube.R;

public class SubscriptionsFragment_ViewBinding implements Unbinder {

  private SubscriptionsFragment target;

  private View linearBackView;

  public SubscriptionsFragment_ViewBinding(SubscriptionsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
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
    SubscriptionsFragment target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
