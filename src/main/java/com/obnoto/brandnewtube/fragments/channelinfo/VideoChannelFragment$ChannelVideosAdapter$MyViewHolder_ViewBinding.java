/*
 * Binds one channel video row: the constructor looks up six child views of the row by id, checks
 * each one's type and stores it into the holder's fields, and unbind clears those fields again.
 * The holder is kept only until unbind, which may run once.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class VideoChannelFragment$ChannelVideosAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the holder; null after unbinding.
     */
    private VideoChannelFragment.ChannelVideosAdapter.MyViewHolder target;

    public VideoChannelFragment$ChannelVideosAdapter$MyViewHolder_ViewBinding(VideoChannelFragment.ChannelVideosAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the row layout lacks that id or the view
        // there has another type.
        target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtViewAndDate = Utils.findRequiredViewAsType(source, R.id.txtViewAndDate, "field 'txtViewAndDate'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoChannelFragment.ChannelVideosAdapter.MyViewHolder target = this.target;
        // A second unbind call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideoThumb = null;
        target.txtDuration = null;
        target.txtTitle = null;
        target.txtUserName = null;
        target.txtViewAndDate = null;
        target.imgMore = null;
    }
}
