/*
 * Connects a CreateActivityBottomFragment to its layout. The constructor fills the five view
 * fields by id and routes clicks on the image view to onImg and on the publish button to publish.
 * Those two views are kept so that unbind can detach their listeners, clear every field and refuse
 * a second call.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CreateActivityBottomFragment_ViewBinding implements Unbinder {
  private CreateActivityBottomFragment target;

  private View imgPickImageView;

  private View publishView;

  public CreateActivityBottomFragment_ViewBinding(final CreateActivityBottomFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and its click handler. castView then checks the view type
    // and fails with a message naming img_pick_image if it does not match.
    view = Utils.findRequiredView(source, R.id.img_pick_image, "field 'img_pick_image' and method 'onImg'");
    target.img_pick_image = Utils.castView(view, R.id.img_pick_image, "field 'img_pick_image'", ImageView.class);
    imgPickImageView = view;
    // Rapid repeat taps are suppressed, so one tap starts one permission request or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg();
      }
    });
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    target.txt_header_title = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txt_header_title'", TextView.class);
    // The publish button is both a field, whose text initView changes in edit mode, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'publish'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    publishView = view;
    // Debouncing keeps a quick double tap from sending two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    // This must be bound before initView runs, because initView sets its theme background.
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateActivityBottomFragment target = this.target;
    // Only one unbind is allowed, and a second one throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pick_image = null;
    target.edt_message = null;
    target.txt_header_title = null;
    target.btnPublish = null;
    target.linearMain = null;

    // Detaching both listeners drops the views' references to the fragment.
    imgPickImageView.setOnClickListener(null);
    imgPickImageView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
