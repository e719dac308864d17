/*
 * Connects one article row's views to the holder's fields and clears them again. The constructor
 * finds each view by id in the row's root view and stores it in the matching holder field. unbind
 * sets the same six fields to null and drops the holder, so each binding can be cleared only once.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class MyArticlesFragment$MyArticlesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyArticlesFragment.MyArticlesAdapter.ItemViewHolder target;

  @UiThread
  public MyArticlesFragment$MyArticlesAdapter$ItemViewHolder_ViewBinding(MyArticlesFragment.MyArticlesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view is not of the
    // given class, so layout and field types must agree. The quoted field name is used in that
    // error message.
    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.imgArticle, "field 'imgArticle'", ImageView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTimeAgo = Utils.findRequiredViewAsType(source, R.id.txtTimeAgo, "field 'txtTimeAgo'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticlesFragment.MyArticlesAdapter.ItemViewHolder target = this.target;
    // A second call throws here, because target is set to null just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticle = null;
    target.imgUserProfile = null;
    target.txtUserName = null;
    target.txtTimeAgo = null;
    target.txtTitle = null;
    target.txtCategory = null;
  }
}
