/*
 * Binds a CmsPagesFragment to its layout. It fills txtContent and txtHeader by id and sends clicks
 * on the back control to onBack. unbind reverses all of this once.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CmsPagesFragment_ViewBinding implements Unbinder {
  private CmsPagesFragment target;

  private View linearBackView;

  public CmsPagesFragment_ViewBinding(final CmsPagesFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately, naming the field, if the layout lacks the id or
    // holds another view type.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // Rapid repeat taps are suppressed, so a double tap pops the back stack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    CmsPagesFragment target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.txtHeader = null;

    // Detaching the listener lets the view stop referencing the fragment after unbinding.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
