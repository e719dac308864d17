/*
 * Connects a category video row holder to the five views of its row layout, and later disconnects
 * them. The constructor runs on the UI thread with the row's root view, and unbind is the matching
 * teardown that may be called only once.
 */
package com.obnoto.brandnewtube.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CategoriesVideoFragment$CategoriesVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CategoriesVideoFragment.CategoriesVideoAdapter.ItemViewHolder target;

  @UiThread
  public CategoriesVideoFragment$CategoriesVideoAdapter$ItemViewHolder_ViewBinding(CategoriesVideoFragment.CategoriesVideoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to the requested class; a
    // missing or mistyped view throws, and the quoted field name goes into the message.
    target.imgPlayListThumb = Utils.findRequiredViewAsType(source, R.id.imgPlayListThumb, "field 'imgPlayListThumb'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txtViews, "field 'txtViews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesVideoFragment.CategoriesVideoAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer references the row's views.
    target.imgPlayListThumb = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtUserName = null;
    target.txtViews = null;
  }
}
