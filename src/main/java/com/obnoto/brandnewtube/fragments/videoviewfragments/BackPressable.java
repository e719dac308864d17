/*
 * Declares a single back-press hook whose boolean result goes back to the caller.
 */
package com.obnoto.brandnewtube.fragments.videoviewfragments;

public interface BackPressable {
    public boolean onBackPressed();
}
