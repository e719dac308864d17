// Stand-in for android-youtube-player's PlayerConstants (the served versions lack members the app
// calls): the states the stand-in player reports, and the other callback types, which it never
// reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState {
        UNKNOWN, BUFFERING, PLAYING, PAUSED, ENDED
    }

    public enum PlaybackQuality {
    }

    public enum PlaybackRate {
    }

    public enum PlayerError {
    }
}
