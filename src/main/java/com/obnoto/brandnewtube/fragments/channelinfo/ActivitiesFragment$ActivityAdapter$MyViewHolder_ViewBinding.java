/*
 * Fills the view fields of one activity row's holder and later clears them. The constructor looks
 * up each view by id in the inflated row and assigns it to the matching field of the target
 * holder. unbind reverses this by setting every field back to null. The two calls pair up: one
 * binding per holder, and unbind works only once, because it clears its own target reference first
 * and rejects any later call.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class ActivitiesFragment$ActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private ActivitiesFragment.ActivityAdapter.MyViewHolder target;

  @UiThread
  public ActivitiesFragment$ActivityAdapter$MyViewHolder_ViewBinding(
      ActivitiesFragment.ActivityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted text names the field
    // in the failure message if the row layout lacks the id.
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.img_activity_thumb = Utils.findRequiredViewAsType(source, R.id.img_activity_thumb, "field 'img_activity_thumb'", ImageView.class);
    target.txt_like_counter = Utils.findRequiredViewAsType(source, R.id.txt_like_counter, "field 'txt_like_counter'", TextView.class);
    target.txt_dislike_counter = Utils.findRequiredViewAsType(source, R.id.txt_dislike_counter, "field 'txt_dislike_counter'", TextView.class);
    target.txt_comment_counter = Utils.findRequiredViewAsType(source, R.id.txt_comment_counter, "field 'txt_comment_counter'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_time_text = Utils.findRequiredViewAsType(source, R.id.txt_time_text, "field 'txt_time_text'", TextView.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linearMore, "field 'linearMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment.ActivityAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_profile = null;
    target.img_activity_thumb = null;
    target.txt_like_counter = null;
    target.txt_dislike_counter = null;
    target.txt_comment_counter = null;
    target.txt_name = null;
    target.txt_time_text = null;
    target.linearMore = null;
  }
}
