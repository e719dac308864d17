// Stand-in for android-youtube-player's YouTubePlayerFullScreenListener (the served versions lack
// members the app calls).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
