/*
 * Connects a CommentReplayFragment to the views of its inflated layout. The constructor looks up
 * each view by id under the given root and stores it in a fragment field. For the five clickable
 * views it attaches a debounced listener that forwards the tap to a fragment handler method. Those
 * views are also kept in this object's own fields, because back, close and send have no fragment
 * field, so that unbind can later detach the listeners; unbind may be called only once.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyhope.showmoretextview.ShowMoreTextView;
import com.obnoto.brandnewtube.R;

public class CommentReplayFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CommentReplayFragment target;

    /**
     * Held only so unbind can remove the click listeners; for linearBack, linearClose and
     * linearSend these are the only references this binding keeps.
     */
    private View linearLikeView;
    private View linearDislikeView;
    private View linearBackView;
    private View linearCloseView;
    private View linearSendView;

    /**
     * source is the root of the inflated layout. Each required lookup throws
     * IllegalStateException, with the quoted description in its message, when the id is absent
     * under source. The typed lookups and castView also throw when the view has another class, so
     * a layout edit that removes or retypes one of these views fails here rather than later as a
     * null or wrong field.
     */
    public CommentReplayFragment_ViewBinding(final CommentReplayFragment target, View source) {
        this.target = target;

        target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rvReplies = Utils.findRequiredViewAsType(source, R.id.rvReplies, "field 'rvReplies'", RecyclerView.class);
        target.imgCommentUser = Utils.findRequiredViewAsType(source, R.id.imgCommentUser, "field 'imgCommentUser'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        // The view must be a ShowMoreTextView, not a plain TextView, for the typed lookup to pass.
        target.txtCommentMain = Utils.findRequiredViewAsType(source, R.id.txtCommentMain, "field 'txtCommentMain'", ShowMoreTextView.class);
        View view;
        // view is reused for each clickable view: found once, cast into the fragment field,
        // remembered for unbind, then given its listener.
        view = Utils.findRequiredView(source, R.id.linearLike, "field 'linearLike' and method 'onLikeClick'");
        target.linearLike = Utils.castView(view, R.id.linearLike, "field 'linearLike'", LinearLayout.class);
        linearLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target parameter, so the view keeps
                // the fragment reachable until unbind removes the listener.
                target.onLikeClick();
            }
        });
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
        target.txtCommentLikeCount = Utils.findRequiredViewAsType(source, R.id.txtCommentLikeCount, "field 'txtCommentLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearDislike, "field 'linearDislike' and method 'onDislikeClick'");
        target.linearDislike = Utils.castView(view, R.id.linearDislike, "field 'linearDislike'", LinearLayout.class);
        linearDislikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDislikeClick();
            }
        });
        target.imgDislike = Utils.findRequiredViewAsType(source, R.id.imgDislike, "field 'imgDislike'", ImageView.class);
        target.txtCommentDislikeCount = Utils.findRequiredViewAsType(source, R.id.txtCommentDislikeCount, "field 'txtCommentDislikeCount'", TextView.class);
        target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relativeProgress, "field 'relativeProgress'", RelativeLayout.class);
        target.edtCommentReply = Utils.findRequiredViewAsType(source, R.id.edtCommentReply, "field 'edtCommentReply'", EditText.class);
        // Back, close and send are bound only as click targets: the view is found without a cast
        // and no fragment field is set.
        view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
        linearBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearClose, "method 'onCloseClick'");
        linearCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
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
        // The local copy lets the rest of the method keep clearing the fragment after this.target
        // is nulled; a second call then finds null and throws.
        CommentReplayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that reads these view fields gets null, so any use of the old
        // views must happen before unbind.
        target.relativeMain = null;
        target.swipeToRefresh = null;
        target.nestedScroll = null;
        target.rvReplies = null;
        target.imgCommentUser = null;
        target.txtUserName = null;
        target.txtTime = null;
        target.txtCommentMain = null;
        target.linearLike = null;
        target.imgLike = null;
        target.txtCommentLikeCount = null;
        target.linearDislike = null;
        target.imgDislike = null;
        target.txtCommentDislikeCount = null;
        target.relativeProgress = null;
        target.edtCommentReply = null;

        // Removing each listener drops its captured reference to the fragment; the view is then
        // nulled so this binding no longer holds the old layout either.
        linearLikeView.setOnClickListener(null);
        linearLikeView = null;
        linearDislikeView.setOnClickListener(null);
        linearDislikeView = null;
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        linearCloseView.setOnClickListener(null);
        linearCloseView = null;
        linearSendView.setOnClickListener(null);
        linearSendView = null;
    }
}
