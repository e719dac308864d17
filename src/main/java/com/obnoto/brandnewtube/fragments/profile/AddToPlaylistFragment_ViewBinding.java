/*
 * Connects an AddToPlaylistFragment to its layout. The constructor finds the playlist RecyclerView
 * and wires the Cancel, Create and watch-later views to onBack, onCreateClick and
 * onAddToWatchLaterClick through debouncing click listeners. It keeps those three views so that
 * unbind can detach their listeners and drop each reference. After that, a second unbind throws.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class AddToPlaylistFragment_ViewBinding implements Unbinder {
  private AddToPlaylistFragment target;

  private View btnCancelView;

  private View btnCreateView;

  private View linearWatchLaterView;

  public AddToPlaylistFragment_ViewBinding(final AddToPlaylistFragment target, View source) {
    this.target = target;

    View view;
    target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rvPlaylist, "field 'rvPlaylist'", RecyclerView.class);
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onBack'");
    btnCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreate, "method 'onCreateClick'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearWatchLater, "method 'onAddToWatchLaterClick'");
    linearWatchLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToWatchLaterClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddToPlaylistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlaylist = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the unbound fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    linearWatchLaterView.setOnClickListener(null);
    linearWatchLaterView = null;
  }
}
