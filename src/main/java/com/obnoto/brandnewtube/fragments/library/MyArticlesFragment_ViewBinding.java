/*
 * Finds the fragment's list, empty-state text and add button in its root view, and wires two click
 * handlers: the add button calls onAddArticlesClick and the linearBack view calls onBack. The two
 * clicked views are kept in fields so unbind can remove their listeners. unbind also sets the
 * three fragment fields to null and can run only once.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obnoto.brandnewtube.R;

public class MyArticlesFragment_ViewBinding implements Unbinder {
  private MyArticlesFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View fabAddArticlesView;

  private View linearBackView;

  @UiThread
  public MyArticlesFragment_ViewBinding(final MyArticlesFragment target, View source) {
    this.target = target;

    View view;
    target.rvMyArticles = Utils.findRequiredViewAsType(source, R.id.rvMyArticles, "field 'rvMyArticles'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    // Found as a plain View first, because the same view is cast for the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fabAddArticles, "field 'fabAddArticles' and method 'onAddArticlesClick'");
    target.fabAddArticles = Utils.castView(view, R.id.fabAddArticles, "field 'fabAddArticles'", FloatingActionButton.class);
    fabAddArticlesView = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has run, so a
    // quick double tap calls onAddArticlesClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddArticlesClick();
      }
    });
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
    MyArticlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyArticles = null;
    target.txtNoData = null;
    target.fabAddArticles = null;

    // Removing the listeners stops a late click from calling into the fragment after its fields
    // have been set to null.
    fabAddArticlesView.setOnClickListener(null);
    fabAddArticlesView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
