// Stand-in for android-youtube-player's YouTubePlayerView (the served versions lack
// getPlayerUiController): a FrameLayout that cannot play from YouTube. initialize() hands its
// player to the callbacks queued by getYouTubePlayerWhenReady, then to onReady, on the main
// looper; the player records the loaded video id and reports PLAYING / PAUSED to its listeners
// from there. Its one control, a fullscreen button, enters and leaves fullscreen and tells the
// fullscreen listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Player player = new Player();
    private final List<YouTubePlayerCallback> waiting = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final PlayerUiController uiController;
    private boolean ready;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreenButton.setOnClickListener(v -> {
            if (fullScreen) {
                exitFullScreen();
            } else {
                // Only the flag changes and the listeners are told; the view keeps its size,
                // unlike the library's view, which also resizes itself to fill its parent on
                // entering fullscreen.
                fullScreen = true;
                for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                    listener.onYouTubePlayerEnterFullScreen();
                }
            }
        });
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        uiController = new PlayerUiController(fullScreenButton);
    }

    public void initialize(final YouTubePlayerListener listener) {
        player.addListener(listener);
        handler.post(() -> {
            ready = true;
            for (YouTubePlayerCallback callback : waiting) {
                callback.onYouTubePlayer(player);
            }
            waiting.clear();
            listener.onReady(player);
        });
    }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (ready) {
            callback.onYouTubePlayer(player);
        } else {
            waiting.add(callback);
        }
    }

    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        player.listeners.clear();
        waiting.clear();
    }

    private class Player implements YouTubePlayer {

        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        private String videoId;

        @Override
        public void loadVideo(final String videoId, float startSeconds) {
            // startSeconds is ignored, unlike the library's player, which starts the video at that
            // second; this stub also never reports progress through onCurrentSecond or
            // onVideoDuration.
            this.videoId = videoId;
            handler.post(() -> {
                for (YouTubePlayerListener listener : listeners) {
                    listener.onVideoId(this, videoId);
                }
                report(PlayerConstants.PlayerState.PLAYING);
            });
        }

        @Override
        public void play() {
            if (videoId != null) {
                handler.post(() -> report(PlayerConstants.PlayerState.PLAYING));
            }
        }

        @Override
        public void pause() {
            if (videoId != null) {
                handler.post(() -> report(PlayerConstants.PlayerState.PAUSED));
            }
        }

        @Override
        public void addListener(YouTubePlayerListener listener) {
            listeners.add(listener);
        }

        private void report(PlayerConstants.PlayerState state) {
            for (YouTubePlayerListener listener : listeners) {
                listener.onStateChange(this, state);
            }
        }
    }
}
