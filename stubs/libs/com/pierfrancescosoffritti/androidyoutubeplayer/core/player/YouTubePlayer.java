// Stand-in for android-youtube-player's YouTubePlayer (the served versions lack members the app
// calls). The stand-in, made by YouTubePlayerView, cannot play from YouTube: it reports states.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void addListener(YouTubePlayerListener listener);
}
