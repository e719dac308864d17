/*
 * Wires the search screen's views into SearchFragment fields and attaches click handlers: imgClose
 * both fills a field and calls onClearClick, while imgSearch is kept only for its listener, which
 * calls onSearchClick. Both listeners are DebouncingOnClickListener instances, which drop rapid
 * repeat taps. unbind reverses this: it nulls the seven fields, detaches both listeners and
 * forgets the held views, and throws if called twice.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Held only so unbind can remove the listener set on it; the imgClose field on the target is
   * cleared separately.
   */
  private View imgCloseView;

  private View imgSearchView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
    target.txtNoSearchFound = Utils.findRequiredViewAsType(source, R.id.txtNoSearchFound, "field 'txtNoSearchFound'", TextView.class);
    target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relativeProgress, "field 'relativeProgress'", RelativeLayout.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    // Looked up as a plain View first because the same view serves both as the imgClose field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClearClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onSearchClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvSearch = null;
    target.rvCategories = null;
    target.txtNoSearchFound = null;
    target.relativeProgress = null;
    target.linearMain = null;
    target.imgClose = null;

    // Listeners are removed because they hold the fragment through the final target parameter.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
