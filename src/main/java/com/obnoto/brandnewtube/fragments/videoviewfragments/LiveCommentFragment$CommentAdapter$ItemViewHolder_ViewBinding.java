/*
 * Binds the three views of one live-comment row to an ItemViewHolder and later releases them.
 * ItemViewHolder's constructor reaches this class through ButterKnife.bind. The constructor finds
 * and casts each view by id, so the row layout must contain all three, and unbind nulls the same
 * fields again.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class LiveCommentFragment$CommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LiveCommentFragment.CommentAdapter.ItemViewHolder target;

  @UiThread
  public LiveCommentFragment$CommentAdapter$ItemViewHolder_ViewBinding(
      LiveCommentFragment.CommentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imgCommentUser = Utils.findRequiredViewAsType(source, R.id.imgCommentUser, "field 'imgCommentUser'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtLiveMessage = Utils.findRequiredViewAsType(source, R.id.txtLiveMessage, "field 'txtLiveMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentFragment.CommentAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentUser = null;
    target.txtUserName = null;
    target.txtLiveMessage = null;
  }
}
