/*
 * Attaches the explosive topic list and no-data text to the fragment's fields and sends taps on
 * the back area to onBack; unbind reverses all of it, once.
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

public class ExplosiveTopicVideosFragment_ViewBinding implements Unbinder {
  private ExplosiveTopicVideosFragment target;

  /**
   * Held so that unbind can detach the click listener from the back view.
   */
  private View linearBackView;

  @UiThread
  public ExplosiveTopicVideosFragment_ViewBinding(final ExplosiveTopicVideosFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvExploreTopicVideos = Utils.findRequiredViewAsType(source, R.id.rvExploreTopicVideos, "field 'rvExploreTopicVideos'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    // A click that arrives before the main thread has handled the previous one is ignored, so a
    // fast double tap triggers a single onBack.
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
    ExplosiveTopicVideosFragment target = this.target;
    // Throws on a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExploreTopicVideos = null;
    target.txtNoData = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
