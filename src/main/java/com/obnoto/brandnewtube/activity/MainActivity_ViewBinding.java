/*
 * Wires MainActivity's bottom menu: it looks up each view by id, casts it and stores it in the
 * activity's field. It also attaches click listeners that call the activity's tab handlers. The
 * constructor must run after the layout is set, and unbind clears everything it set.
 */
package com.obnoto.brandnewtube.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

/**
 * Binds MainActivity's bottom menu: the five tab icons, which also carry the tab click handlers,
 * the highlight layouts around them and the menu container. The clicked views are kept so unbind
 * can remove their listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * The five clicked views are kept here only so unbind can detach their listeners.
   */
  private View imgHomeView;

  private View imgArticleView;

  private View imgProfileView;

  private View imgLibView;

  private View imgSearchView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // when the id is missing from the layout. castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_home, "field 'img_home' and method 'onHome'");
    target.img_home = Utils.castView(view, R.id.img_home, "field 'img_home'", ImageView.class);
    imgHomeView = view;
    // DebouncingOnClickListener turns off every such listener after one click until the main
    // thread's next message runs. Two quick taps on different tabs therefore call only the first
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_article, "field 'img_article' and method 'onArticle'");
    target.img_article = Utils.castView(view, R.id.img_article, "field 'img_article'", ImageView.class);
    imgArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'img_profile' and method 'onProfile'");
    target.img_profile = Utils.castView(view, R.id.img_profile, "field 'img_profile'", ImageView.class);
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lib, "field 'img_lib' and method 'onLibrary'");
    target.img_lib = Utils.castView(view, R.id.img_lib, "field 'img_lib'", ImageView.class);
    imgLibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLibrary();
      }
    });
    // img_search opens the articles tab (onSearch), as the activity's handlers are written.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onSearch'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    // These layouts get no listeners, so they are only looked up, cast and stored, with no View
    // kept for unbind.
    target.layout_home_around = Utils.findRequiredViewAsType(source, R.id.layout_home_around, "field 'layout_home_around'", LinearLayout.class);
    target.layout_search_around = Utils.findRequiredViewAsType(source, R.id.layout_search_around, "field 'layout_search_around'", LinearLayout.class);
    target.layout_article_around = Utils.findRequiredViewAsType(source, R.id.layout_article_around, "field 'layout_article_around'", LinearLayout.class);
    target.layout_lib_around = Utils.findRequiredViewAsType(source, R.id.layout_lib_around, "field 'layout_lib_around'", LinearLayout.class);
    target.layout_profile_around = Utils.findRequiredViewAsType(source, R.id.layout_profile_around, "field 'layout_profile_around'", LinearLayout.class);
    target.relativeBottomMenu = Utils.findRequiredViewAsType(source, R.id.relativeBottomMenu, "field 'relativeBottomMenu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.img_home = null;
    target.img_article = null;
    target.img_profile = null;
    target.img_lib = null;
    target.img_search = null;
    target.layout_home_around = null;
    target.layout_search_around = null;
    target.layout_article_around = null;
    target.layout_lib_around = null;
    target.layout_profile_around = null;
    target.relativeBottomMenu = null;

    // Each listener captures the activity, so it is removed here; otherwise a view that outlives
    // the activity would keep it reachable.
    imgHomeView.setOnClickListener(null);
    imgHomeView = null;
    imgArticleView.setOnClickListener(null);
    imgArticleView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    imgLibView.setOnClickListener(null);
    imgLibView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
