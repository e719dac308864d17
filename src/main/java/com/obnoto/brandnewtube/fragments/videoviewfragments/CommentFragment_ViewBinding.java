/*
 * Connects CommentFragment's seven bound view fields and its two click handlers to the inflated
 * layout, and undoes this on unbind. The constructor looks up each view by id and stores it in the
 * fragment. It then attaches listeners that call onBack for imgClose and onSendClick for
 * linearSend. It keeps those two views so unbind can detach their listeners after clearing the
 * fragment fields, and unbind may run only once.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Kept only so unbind can remove its listener, because the fragment has no field for this view.
   */
  private View imgCloseView;

  private View linearSendView;

  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.swipeToRefreshComment = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshComment, "field 'swipeToRefreshComment'", SwipeRefreshLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.relativeProgressComment = Utils.findRequiredViewAsType(source, R.id.relativeProgressComment, "field 'relativeProgressComment'", RelativeLayout.class);
    target.txtNoDataComment = Utils.findRequiredViewAsType(source, R.id.txtNoDataComment, "field 'txtNoDataComment'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onBack'");
    imgCloseView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
    // so a fast double tap leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSend, "method 'onSendClick'");
    linearSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefreshComment = null;
    target.rvComments = null;
    target.relativeProgressComment = null;
    target.txtNoDataComment = null;
    target.txtCommentCount = null;
    target.edtComment = null;
    target.relativeMain = null;

    // Removing the listeners stops these views from calling back into a fragment whose view fields
    // are now null.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    linearSendView.setOnClickListener(null);
    linearSendView = null;
  }
}
