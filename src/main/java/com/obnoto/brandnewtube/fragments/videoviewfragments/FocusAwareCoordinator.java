/*
 * CoordinatorLayout that scrolls a newly focused view into sight during non-touch navigation,
 * hands the same window insets to each child, and pads the descendant with id relativePlayer by
 * the system window insets.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obnoto.brandnewtube.R;

public final class FocusAwareCoordinator extends CoordinatorLayout {
    private final Rect childFocus = new Rect();

    public FocusAwareCoordinator(Context c) {
        super(c);
    }

    public FocusAwareCoordinator(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public FocusAwareCoordinator(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (!isInTouchMode()) {
            // A focused view at least as tall as this layout (say 1200px in 1000px) cannot fit, so
            // only its own focused rect, in its own coordinates, is used. A shorter one uses its
            // hit rect, which is in its parent's coordinates, hence the offset from the parent.
            // Either way the rect ends in child's coordinates, as requestChildRectangleOnScreen
            // expects, and child must be a ViewGroup.
            if (focused.getHeight() >= getHeight()) {
                focused.getFocusedRect(childFocus);
                ((ViewGroup)child).offsetDescendantRectToMyCoords(focused, childFocus);
            } else {
                focused.getHitRect(childFocus);
                ((ViewGroup)child).offsetDescendantRectToMyCoords((View)focused.getParent(), childFocus);
            }
            requestChildRectangleOnScreen(child, childFocus, false);
        }
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        boolean consume = false;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the original insets, not what an earlier child returned; if any
            // child consumed them, the system window insets are consumed in the result, and super
            // is not called.
            WindowInsets childInsets = getChildAt(i).dispatchApplyWindowInsets(insets);
            if (childInsets.isConsumed())
                consume = true;
        }
        if (consume)
            insets = insets.consumeSystemWindowInsets();
        return insets;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        ViewGroup v = findViewById(R.id.relativePlayer);
        // findViewById returns null when no such descendant exists, and then no padding is set;
        // with a 24px top inset the player gets 24px of top padding.
        if (v != null)
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return super.fitSystemWindows(insets);
    }
}
