// Stand-in for android-youtube-player's YouTubePlayerCallback (the served versions lack members
// the app calls): what YouTubePlayerView.getYouTubePlayerWhenReady hands the ready player to.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerCallback {

    void onYouTubePlayer(YouTubePlayer youTubePlayer);
}
