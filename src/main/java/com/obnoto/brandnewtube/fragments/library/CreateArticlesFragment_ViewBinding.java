/*
 * Connects a CreateArticlesFragment to its layout. The constructor finds each required view and
 * assigns it to the fragment's field. On the clickable views it sets a debouncing listener that
 * forwards to the fragment. unbind undoes this once, nulling fields and listeners, and throws on a
 * second call.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CreateArticlesFragment_ViewBinding implements Unbinder {
  private CreateArticlesFragment target;

  private View txtCategoryView;

  private View btnSubmitView;

  private View imgThumbnailView;

  private View linearThumbnailView;

  @UiThread
  public CreateArticlesFragment_ViewBinding(final CreateArticlesFragment target, View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    // txtCategory is both a field and a click target. It is found once untyped, then cast for the
    // field, and the same view gets the listener. The error message names both uses.
    view = Utils.findRequiredView(source, R.id.txtCategory, "field 'txtCategory' and method 'onCategoryClick'");
    target.txtCategory = Utils.castView(view, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    txtCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    // The preview image and the placeholder layout each get a listener of their own, and both call
    // onImagePickClick.
    view = Utils.findRequiredView(source, R.id.imgThumbnail, "field 'imgThumbnail' and method 'onImagePickClick'");
    target.imgThumbnail = Utils.castView(view, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    imgThumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearThumbnail, "field 'linearThumbnail' and method 'onImagePickClick'");
    target.linearThumbnail = Utils.castView(view, R.id.linearThumbnail, "field 'linearThumbnail'", LinearLayout.class);
    linearThumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePickClick();
      }
    });
    // The submit button has no field, only a click handler, so it is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateArticlesFragment target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.txtCategory = null;
    target.edtDescription = null;
    target.edtContent = null;
    target.imgThumbnail = null;
    target.linearThumbnail = null;

    // Clearing each listener drops the view's reference back to the fragment before the view
    // reference is dropped.
    txtCategoryView.setOnClickListener(null);
    txtCategoryView = null;
    imgThumbnailView.setOnClickListener(null);
    imgThumbnailView = null;
    linearThumbnailView.setOnClickListener(null);
    linearThumbnailView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
