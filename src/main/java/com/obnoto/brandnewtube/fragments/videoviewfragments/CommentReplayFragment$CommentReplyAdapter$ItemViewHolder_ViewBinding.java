/*
 * Binds the views of one reply row to its holder and releases them again. The constructor looks up
 * each id in the row view and stores it, cast to the field's type, in the matching holder field.
 * unbind clears the same fields. It must follow the constructor and may run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CommentReplayFragment$CommentReplyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the bindings as already
   * released.
   */
  private CommentReplayFragment.CommentReplyAdapter.ItemViewHolder target;

  public CommentReplayFragment$CommentReplyAdapter$ItemViewHolder_ViewBinding(
      CommentReplayFragment.CommentReplyAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from the row layout. The quoted
    // text names the field in that error.
    target.imgCommentUser = Utils.findRequiredViewAsType(source, R.id.imgCommentUser, "field 'imgCommentUser'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
    target.linearLike = Utils.findRequiredViewAsType(source, R.id.linearLike, "field 'linearLike'", LinearLayout.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.txtCommentLikeCount = Utils.findRequiredViewAsType(source, R.id.txtCommentLikeCount, "field 'txtCommentLikeCount'", TextView.class);
    target.linearDislike = Utils.findRequiredViewAsType(source, R.id.linearDislike, "field 'linearDislike'", LinearLayout.class);
    target.imgDislike = Utils.findRequiredViewAsType(source, R.id.imgDislike, "field 'imgDislike'", ImageView.class);
    target.txtCommentDislikeCount = Utils.findRequiredViewAsType(source, R.id.txtCommentDislikeCount, "field 'txtCommentDislikeCount'", TextView.class);
    target.linearReplay = Utils.findRequiredViewAsType(source, R.id.linearReplay, "field 'linearReplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentReplayFragment.CommentReplyAdapter.ItemViewHolder target = this.target;
    // A second unbind is treated as a misuse and fails loudly rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the holder, even while its
    // views are being nulled.
    this.target = null;

    target.imgCommentUser = null;
    target.txtUserName = null;
    target.txtTime = null;
    target.txtComment = null;
    target.linearLike = null;
    target.imgLike = null;
    target.txtCommentLikeCount = null;
    target.linearDislike = null;
    target.imgDislike = null;
    target.txtCommentDislikeCount = null;
    target.linearReplay = null;
  }
}
