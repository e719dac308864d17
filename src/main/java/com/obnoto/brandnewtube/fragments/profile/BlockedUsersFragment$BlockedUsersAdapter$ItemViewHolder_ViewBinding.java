/*
 * Binds the three views of a blocked-user row to the holder's fields, and later clears them. The
 * constructor looks up each view by id in the given source view and casts it, so a missing or
 * wrongly typed view fails at bind time. unbind nulls the fields, and it may run only once: a
 * second call finds the target cleared and throws.
 */
package com.obnoto.brandnewtube.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class BlockedUsersFragment$BlockedUsersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BlockedUsersFragment.BlockedUsersAdapter.ItemViewHolder target;

  @UiThread
  public BlockedUsersFragment$BlockedUsersAdapter$ItemViewHolder_ViewBinding(
      BlockedUsersFragment.BlockedUsersAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a description, which ButterKnife puts in its error if the id is absent or
    // the view has another type.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtBlockedUserName = Utils.findRequiredViewAsType(source, R.id.txtBlockedUserName, "field 'txtBlockedUserName'", TextView.class);
    target.btnUnblock = Utils.findRequiredViewAsType(source, R.id.btnUnblock, "field 'btnUnblock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedUsersFragment.BlockedUsersAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtBlockedUserName = null;
    target.btnUnblock = null;
  }
}
