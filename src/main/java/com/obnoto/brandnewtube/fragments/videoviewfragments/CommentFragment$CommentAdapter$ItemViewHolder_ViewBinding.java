/*
 * Wires the twelve views of one comment row into a CommentFragment.CommentAdapter.ItemViewHolder,
 * and releases them later. The constructor looks up each view by id in the inflated row and stores
 * it in the matching holder field. unbind nulls those same fields. ButterKnife.bind in the
 * holder's constructor finds this class by the target class name plus "_ViewBinding" and runs it,
 * so every field is filled before onBindViewHolder reads it.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CommentFragment$CommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CommentFragment.CommentAdapter.ItemViewHolder target;

  public CommentFragment$CommentAdapter$ItemViewHolder_ViewBinding(CommentFragment.CommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the description text, such as
    // "field 'imgCommentUser'", when the row layout lacks that id or the view has another type.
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
    target.txtReplayCount = Utils.findRequiredViewAsType(source, R.id.txtReplayCount, "field 'txtReplayCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentFragment.CommentAdapter.ItemViewHolder target = this.target;
    // Only one unbind is allowed per binding. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row views be collected even while the holder object itself lives
    // on.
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
    target.txtReplayCount = null;
  }
}
