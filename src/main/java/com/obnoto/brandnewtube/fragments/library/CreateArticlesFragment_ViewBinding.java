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

/**
 * Connects CreateArticlesFragment's annotated fields and click handlers to views inside the
 * inflated layout. unbind undoes all of it.
 */
public class CreateArticlesFragment_ViewBinding implements Unbinder {
  private CreateArticlesFragment target;

  private View view7f0900f6;

  private View view7f0903e3;

  private View view7f09015e;

  private View view7f09015d;

  @UiThread
  public CreateArticlesFragment_ViewBinding(final CreateArticlesFragment target, View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    // This view is both a field and a click target. It is found once and then cast, so a missing
    // view gives one error naming both uses.
    view = Utils.findRequiredView(source, R.id.txtCategory, "field 'txtCategory' and method 'onCategoryClick'");
    target.txtCategory = Utils.castView(view, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    // imgThumbnail and linearThumbnail both call onImagePickClick, so whichever one is visible
    // starts image picking.
    view = Utils.findRequiredView(source, R.id.imgThumbnail, "field 'imgThumbnail' and method 'onImagePickClick'");
    target.imgThumbnail = Utils.castView(view, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearThumbnail, "field 'linearThumbnail' and method 'onImagePickClick'");
    target.linearThumbnail = Utils.castView(view, R.id.linearThumbnail, "field 'linearThumbnail'", LinearLayout.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImagePickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * target is cleared first, so a second unbind throws. The listeners are removed so the views no
   * longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateArticlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.txtCategory = null;
    target.edtDescription = null;
    target.edtContent = null;
    target.imgThumbnail = null;
    target.linearThumbnail = null;

    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
  }
}
