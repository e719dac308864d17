/*
 * Wires LiveCommentFragment to its inflated layout. The constructor looks up four views by id and
 * assigns them to the fragment's fields. It then attaches click listeners that forward the close,
 * send and donate views to onBack, onSendClick and onDonateClick. The clickable views are kept so
 * that unbind can detach their listeners after nulling the fields, and unbind may run only once.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class LiveCommentFragment_ViewBinding implements Unbinder {
  private LiveCommentFragment target;

  private View imgCloseView;

  private View linearSendView;

  private View imgDonateView;

  @UiThread
  public LiveCommentFragment_ViewBinding(final LiveCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.relativeProgressComment = Utils.findRequiredViewAsType(source, R.id.relativeProgressComment, "field 'relativeProgressComment'", RelativeLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onBack'");
    imgCloseView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // looped once after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSend, "method 'onSendClick'");
    linearSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDonate, "method 'onDonateClick'");
    imgDonateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDonateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComments = null;
    target.relativeProgressComment = null;
    target.edtComment = null;
    target.relativeMain = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the fragment through them.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    linearSendView.setOnClickListener(null);
    linearSendView = null;
    imgDonateView.setOnClickListener(null);
    imgDonateView = null;
  }
}
