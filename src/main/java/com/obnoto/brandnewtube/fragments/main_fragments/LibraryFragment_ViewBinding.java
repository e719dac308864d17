/*
 * Binds the library fragment's RecyclerView field by id from its root view, throwing if that view
 * is missing or is not a RecyclerView. unbind clears the field, and a second call throws because
 * the target is already dropped.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    target.rvLibrary = Utils.findRequiredViewAsType(source, R.id.rvLibrary, "field 'rvLibrary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLibrary = null;
  }
}
