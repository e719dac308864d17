/*
 * Binds the channel video list screen: the constructor finds the list, the empty-data text and the
 * progress overlay in the inflated view and stores them into the fragment, and unbind sets them
 * back to null once.
 */
package com.obnoto.brandnewtube.fragments.channelinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnoto.brandnewtube.R;

public class VideoChannelFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private VideoChannelFragment target;

    public VideoChannelFragment_ViewBinding(VideoChannelFragment target, View source) {
        this.target = target;

        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
        target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relativeProgress, "field 'relativeProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoChannelFragment target = this.target;
        // Calling unbind a second time throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideos = null;
        target.txtNoData = null;
        target.relativeProgress = null;
    }
}
