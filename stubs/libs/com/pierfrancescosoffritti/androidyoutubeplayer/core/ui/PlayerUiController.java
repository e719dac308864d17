// Stand-in for android-youtube-player's PlayerUiController (the served versions lack
// YouTubePlayerView.getPlayerUiController). The stand-in view's only control is its fullscreen
// button, which showFullscreenButton shows or hides; the other controls do not exist here, so
// their show* calls change nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.View;

public class PlayerUiController {

    private final View fullscreenButton;

    public PlayerUiController(View fullscreenButton) {
        this.fullscreenButton = fullscreenButton;
    }

    public PlayerUiController showFullscreenButton(boolean show) {
        fullscreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public PlayerUiController showMenuButton(boolean show) {
        return this;
    }

    public PlayerUiController showVideoTitle(boolean show) {
        return this;
    }

    public PlayerUiController showCustomAction1(boolean show) {
        return this;
    }

    public PlayerUiController showCustomAction2(boolean show) {
        return this;
    }

    public PlayerUiController showYouTubeButton(boolean show) {
        return this;
    }

    public PlayerUiController showCurrentTime(boolean show) {
        return this;
    }

    public PlayerUiController showDuration(boolean show) {
        return this;
    }

    public PlayerUiController showSeekBar(boolean show) {
        return this;
    }

    public PlayerUiController showPlayPauseButton(boolean show) {
        return this;
    }
}
