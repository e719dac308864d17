/*
 * Connects an ArticlesDetailFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's field. On each clickable view it sets a
 * debouncing listener that calls the matching fragment handler. The clickable views are also kept
 * here, so that unbind can detach their listeners. unbind works once: it nulls the fragment's view
 * fields, clears the listeners and throws if called again.
 */
package com.obnoto.brandnewtube.fragments.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class ArticlesDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ArticlesDetailFragment target;

  /**
   * This field and the five view fields after it are kept only so unbind can remove their
   * listeners.
   */
  private View linearBackView;

  private View imgEmojiView;

  private View linearCopyView;

  private View linearLikeView;

  private View linearDislikeView;

  private View linearUploadView;

  @UiThread
  public ArticlesDetailFragment_ViewBinding(final ArticlesDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The description string goes into that error message.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTimeAgo = Utils.findRequiredViewAsType(source, R.id.txtTimeAgo, "field 'txtTimeAgo'", TextView.class);
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txtLikeCount, "field 'txtLikeCount'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.imgDislike = Utils.findRequiredViewAsType(source, R.id.imgDislike, "field 'imgDislike'", ImageView.class);
    target.txtDislikeCount = Utils.findRequiredViewAsType(source, R.id.txtDislikeCount, "field 'txtDislikeCount'", TextView.class);
    target.txtCommentCounter = Utils.findRequiredViewAsType(source, R.id.txtCommentCounter, "field 'txtCommentCounter'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    // Views that only take clicks are looked up untyped, since only setOnClickListener is needed
    // on them.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearUpload, "method 'onLinearUpload'");
    linearUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCopy, "method 'onLinearCopy'");
    linearCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLike, "method 'onLikeClick'");
    linearLikeView = view;
    // The debouncing listener drops further clicks until the current one has been handled. A quick
    // double tap therefore runs onLikeClick once instead of toggling the vote twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearDislike, "method 'onDisLikeClick'");
    linearDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEmoji, "method 'onEmojiClick'");
    imgEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesDetailFragment target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after its layout is gone.
    target.txtHeader = null;
    target.imgThumbnail = null;
    target.txtTitle = null;
    target.txtTimeAgo = null;
    target.txtLikeCount = null;
    target.imgLike = null;
    target.imgDislike = null;
    target.txtDislikeCount = null;
    target.txtCommentCounter = null;
    target.txtCategory = null;
    target.txtDescription = null;
    target.rvComments = null;
    target.edtComment = null;
    target.linearMain = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // forwarding listeners.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearUploadView.setOnClickListener(null);
    linearUploadView = null;
    linearCopyView.setOnClickListener(null);
    linearCopyView = null;
    linearLikeView.setOnClickListener(null);
    linearLikeView = null;
    linearDislikeView.setOnClickListener(null);
    linearDislikeView = null;
    imgEmojiView.setOnClickListener(null);
    imgEmojiView = null;
  }
}
