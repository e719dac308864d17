/*
 * Robolectric tests that drive the app's video player screen as a user would, then check what it
 * shows against direct HTTP calls to the same server. Every test begins with openVideo: it signs
 * in as demo, launches the app, taps a title on Home and waits until the player fragment shows
 * that title. From there the tests tap, drag and pull on the player's views and read its state
 * back. ExoPlayer's listeners, the YouTube tracker and the swipe listener are reached by
 * reflection through field(). A second login made by api() confirms likes, votes and subscriptions
 * on the server side.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.obnoto.brandnewtube.fragments.channelinfo.ChannelFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs on Robolectric's paused main looper, so tests move time on explicitly through
 * idleFor or the inherited waitFor rather than sleeping.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppHarness {

    // ---- helpers shared with CommentsTest

    /** Signed in as demo, from the app's start: taps the video with this title on Home and waits for its details. */
    static Activity openVideo(String title) throws Exception {
        signIn("demo", "demo1234");
        Activity activity = Start.launchApp();
        // The Home list fills asynchronously, so the title must appear before it can be tapped.
        waitFor(() -> text(activity, title) != null);
        tap(activity, title);
        // The checks are ordered so that no call runs on null: the fragment must exist, then its
        // view, and only then is its txtTitle searched. The wait ends once the loaded details
        // carry the tapped title.
        waitFor(() -> player(activity) != null && player(activity).getView() != null
                && textIn(player(activity).getView().findViewById(R.id.txtTitle), title) != null);
        return activity;
    }

    static FullVideoViewFragment player(Activity activity) {
        // Returns null until a fragment tagged "FullVideoViewFragment" has been added, which is
        // what openVideo's wait relies on.
        return (FullVideoViewFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("FullVideoViewFragment");
    }

    static View playerView(Activity activity) {
        return player(activity).getView();
    }

    static String textOf(View root, int id) {
        // Throws if the id is missing from this root or names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** True when a shown dialog (the app's toasts are dialogs) holds this text. */
    static boolean dialogShows(String text) {
        // Idling first runs any queued show() calls, so dialogs posted just before this call are
        // counted. The shadow's list can also hold dismissed dialogs, which is why isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && textIn(dialog.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    static void idleFor(long millis) {
        // Advances the main looper's fake clock and runs every task due within that span. For
        // example, idleFor(1000) lets sheet animations and delayed player calls finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean tinted(ImageView image, int color) {
        // Builds the filter the app is expected to set and compares it by equals, so this passes
        // only for SRC_IN mode with the same resolved colour. Any other mode, or no filter at all,
        // gives false.
        return new PorterDuffColorFilter(ContextCompat.getColor(image.getContext(), color), PorterDuff.Mode.SRC_IN).equals(image.getColorFilter());
    }

    static Object field(Object target, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so the first class declaring
        // the name wins. A subclass field therefore hides a same-named one above it.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    /** Calls the server as this user (a fresh session), as another device would. */
    static JSONObject api(String user, String password, String endpoint, String... fields) throws Exception {
        // Every call logs in again, so the server sees a separate session. The session id is put
        // first as field "s", ahead of the caller's pairs. For example, detail("x") posts
        // s=<session>&video_id=x to BASE_URL + "video_detail".
        String session = post(ApiHelper.LOGIN, "username", user, "password", password).getJSONObject("data").getString("session_id");
        String[] all = new String[fields.length + 2];
        all[0] = "s";
        all[1] = session;
        System.arraycopy(fields, 0, all, 2, fields.length);
        return post(ApiHelper.BASE_URL + endpoint, all);
    }

    static JSONObject post(String url, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields alternate name, value; an odd count reads past the end and throws. Only values
        // are URL-encoded, and names are sent as given.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send a POST with this body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException. The reply must parse as a JSON
        // object.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    static JSONObject detail(String videoId) throws Exception {
        // Read as demo, so is_liked and is_disliked describe demo's own vote.
        return api("demo", "demo1234", "video_detail", "video_id", videoId).getJSONObject("data");
    }

    private static BottomSheetBehavior<View> sheet(Activity activity) {
        // The bottom sheet whose state tells expanded (full player), collapsed (mini player) and
        // hidden (closed) apart.
        return BottomSheetBehavior.from(activity.findViewById(R.id.fragment_player_holder));
    }

    private static SimpleExoPlayer exoPlayer(Activity activity) {
        // The PlayerView inside the fragment's player_view is expected to hold a SimpleExoPlayer.
        return (SimpleExoPlayer) ((PlayerView) playerView(activity).findViewById(R.id.player_view)).getPlayer();
    }

    /** The video comes to its end: the real player's listeners hear STATE_ENDED, as ExoPlayer tells them. */
    @SuppressWarnings("unchecked")
    static void endOfVideo(SimpleExoPlayer exoPlayer) throws Exception {
        // The listener set sits two levels deep: a "player" field inside SimpleExoPlayer, then its
        // "listeners". The event goes straight to those listeners; the player's own state is left
        // unchanged. The idle afterwards runs whatever the app posts in response.
        ListenerSet<Player.EventListener> listeners = (ListenerSet<Player.EventListener>) field(field(exoPlayer, "player"), "listeners");
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, listener -> listener.onPlaybackStateChanged(Player.STATE_ENDED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags down from near the top of the view, by half its height, and lifts. */
    private static void dragDown(Activity activity, View view) {
        // Worked example: a 400x600 view at window (0, 200) gives x = 200, y = 210 and by = 300.
        // Ten moves 16 ms apart then step y by 30 up to 510, and the lift lands at 510.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 10, by = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            idleFor(16);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + by * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + by, 0));
    }

    private static void pullToRefresh(View root) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) field(root.findViewById(R.id.swipeToRefresh), "mListener")).onRefresh();
    }

    // ---- what the user does

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoOpensWithDetailsRefreshMiniPlayerAndFullScreen() throws Exception {
        // frames are drawn, as on a device, so that the refresh spinner's animation ends
        ShadowView.setUseRealDrawTraversals(true);
        // This video belongs to alice's channel, which demo is subscribed to at the start. Its
        // suggestions are loaded with the details.
        Activity activity = openVideo("Test pattern countdown");
        View v = playerView(activity);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());
        assertEquals("321 Views", textOf(v, R.id.txtViews));
        assertNotNull(textIn(v, "Six seconds of colour bars, served by the stub server."));
        assertEquals("0", textOf(v, R.id.txtLikeCount));
        assertEquals("0", textOf(v, R.id.txtDislikeCount));
        assertEquals("alice", textOf(v, R.id.txtChannelName));
        assertEquals("2", textOf(v, R.id.txtSubscribe));
        assertEquals("Subscribed", textOf(v, R.id.txtSubscribeBtn));
        assertEquals("Comments", textOf(v, R.id.txtCommentsMessage));
        assertEquals("0", textOf(v, R.id.txtComments));
        // Nine suggestion rows are expected; Sintel is checked among them because a later test
        // taps it.
        assertEquals(9, ((RecyclerView) v.findViewById(R.id.rvSuggestionVideos)).getAdapter().getItemCount());
        assertNotNull(textIn(v.findViewById(R.id.rvSuggestionVideos), "Sintel"));
        // an uploaded video plays in ExoPlayer from its video_location
        assertEquals(View.VISIBLE, v.findViewById(R.id.player_view).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.youtube_player_view).getVisibility());
        assertTrue(exoPlayer(activity).getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/media/sample.mp4"));

        // The description starts capped at three lines, and the Show more / Show less toggle
        // switches between that cap and Integer.MAX_VALUE.
        TextView description = v.findViewById(R.id.txtDescription);
        assertEquals(3, description.getMaxLines());
        tap(activity, "Show more");
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        tap(activity, "Show less");
        assertEquals(3, description.getMaxLines());

        // someone else likes it meanwhile; pulling the details down refreshes them, the sheet stays
        api("alice", "alice1234", "like_dislike_video", "video_id", "2", "action", "up");
        // The drag starts inside the scrolling details, so it should reach the pull-to-refresh and
        // not the sheet; the following assert checks that the sheet stays expanded.
        dragDown(activity, v.findViewById(R.id.nestedScrollVideo));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());
        // The like made by alice's session appears only after the refresh fetches the details
        // again. That refetch also shows the view count one higher, 321 to 322.
        waitFor(() -> textOf(v, R.id.txtLikeCount).equals("1"));
        assertEquals("322 Views", textOf(v, R.id.txtViews));

        // Full screen is held in two places: the requested orientation and the "full_screen"
        // preference. Back must reset both.
        tap(v.findViewById(R.id.exo_fullscreen_icon));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(SecurePreferences.getBooleanPreference(activity, "full_screen"));
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(SecurePreferences.getBooleanPreference(activity, "full_screen"));

        // a drag down on the player makes the mini player, whose close hides the sheet and pauses
        dragDown(activity, v.findViewById(R.id.relativePlayer));
        // The drag on the player area moves the sheet, and the idle lets its settle animation end
        // in COLLAPSED.
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity).getState());
        assertEquals(View.VISIBLE, v.findViewById(R.id.relativeBottom).getVisibility());
        assertEquals("Test pattern countdown", textOf(v, R.id.txtBottomTitle));
        tap(v.findViewById(R.id.linearClose));
        // Close hides the sheet and pauses ExoPlayer; the next block checks that this pause does
        // not carry over to YouTube.
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(activity).getState());
        assertFalse(exoPlayer(activity).getPlayWhenReady());

        // the pause that Close queued for the YouTube player does not stop the next YouTube video
        tap(activity, "Big Buck Bunny");
        // The Home list stays tappable under a hidden sheet, and the same fragment view v is
        // reused for the new video.
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Big Buck Bunny"));
        idleFor(1000);
        // The tracker is read by reflection; PLAYING after a second shows that the delayed pause
        // did not hit this video.
        assertEquals(PlayerConstants.PlayerState.PLAYING, ((YouTubePlayerTracker) field(player(activity), "tracker")).getState());
        ShadowView.setUseRealDrawTraversals(false);
    }

    @Test
    public void likeAndDislikeToggleOnScreenAndOnServer() throws Exception {
        Activity activity = openVideo("Test pattern countdown");
        View v = playerView(activity);
        // Each tap is checked at once on screen, and the server is then polled until it agrees.
        ImageView like = v.findViewById(R.id.imgLike), dislike = v.findViewById(R.id.imgDisLike);
        assertTrue(tinted(like, R.color.gray));

        // Like from neutral: count 0 to 1, icon tinted with the primary colour.
        tap(v.findViewById(R.id.linearLike));
        assertEquals("1", textOf(v, R.id.txtLikeCount));
        assertTrue(tinted(like, R.color.colorPrimary));
        waitFor(() -> serverHas("testPattern0002", 1, 0));

        // Dislike while liked moves the vote: likes 1 to 0, dislikes 0 to 1, and both tints swap.
        tap(v.findViewById(R.id.linearDisLike));
        assertEquals("0", textOf(v, R.id.txtLikeCount));
        assertEquals("1", textOf(v, R.id.txtDislikeCount));
        assertTrue(tinted(like, R.color.gray));
        assertTrue(tinted(dislike, R.color.colorPrimary));
        waitFor(() -> serverHas("testPattern0002", 0, 1));

        // Tapping the active dislike again clears the vote back to 0 and 0.
        tap(v.findViewById(R.id.linearDisLike));
        assertEquals("0", textOf(v, R.id.txtDislikeCount));
        assertTrue(tinted(dislike, R.color.gray));
        waitFor(() -> serverHas("testPattern0002", 0, 0));
    }

    private static boolean serverHas(String videoId, int likes, int dislikes) {
        try {
            JSONObject d = detail(videoId);
            // Comparing is_liked with likes holds only while demo is the only voter, so counts
            // stay 0 or 1.
            return d.getInt("likes") == likes && d.getInt("dislikes") == dislikes
                    && d.getInt("is_liked") == likes && d.getInt("is_disliked") == dislikes;
        } catch (Exception e) {
            // Checked exceptions become an AssertionError, so a failed server call fails the test
            // with its cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void subscribeFollowsTheServersCode() throws Exception {
        Activity activity = openVideo("Test pattern countdown");
        View v = playerView(activity);
        // demo starts subscribed to alice (2 subscribers), so the first tap unsubscribes: the
        // label becomes Subscribe and the count drops to 1.
        tap(v.findViewById(R.id.txtSubscribeBtn));
        waitFor(() -> textOf(v, R.id.txtSubscribeBtn).equals("Subscribe"));
        assertEquals("1", textOf(v, R.id.txtSubscribe));
        JSONObject alice = api("demo", "demo1234", "channel_info", "channel_id", "2").getJSONObject("data");
        assertEquals(0, alice.getInt("am_i_subscribed"));
        assertEquals(1, alice.getInt("total_subscribers"));

        // A second tap subscribes again, restoring the label and a count of 2, and the server's
        // am_i_subscribed is back to 1.
        tap(v.findViewById(R.id.txtSubscribeBtn));
        waitFor(() -> textOf(v, R.id.txtSubscribeBtn).equals("Subscribed"));
        assertEquals("2", textOf(v, R.id.txtSubscribe));
        assertEquals(1, api("demo", "demo1234", "channel_info", "channel_id", "2").getJSONObject("data").getInt("am_i_subscribed"));
    }

    @Test
    public void suggestionPlaysAndAutoplayPlaysTheFirstAtTheEnd() throws Exception {
        Activity activity = openVideo("Test pattern countdown");
        View v = playerView(activity);
        // Autoplay is off by default, and the switch stores "auto_play" in SecurePreferences.
        tap(v.findViewById(R.id.switchAutoPlay));
        assertTrue(SecurePreferences.getBooleanPreference(activity, "auto_play"));

        // With autoplay on, the end of the video plays the first suggestion, "Live: test pattern
        // stream", which is also an uploaded file.
        endOfVideo(exoPlayer(activity));
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Live: test pattern stream"));
        assertTrue(exoPlayer(activity).getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/media/sample.mp4"));

        // A YouTube suggestion switches views: the YouTube view becomes visible, the ExoPlayer
        // view is gone, and its videoId is read by reflection.
        tap(textIn(v.findViewById(R.id.rvSuggestionVideos), "Sintel"));
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Sintel"));
        View youtube = v.findViewById(R.id.youtube_player_view);
        assertEquals(View.VISIBLE, youtube.getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.player_view).getVisibility());
        assertEquals("eRsGyueVLvQ", field(field(youtube, "player"), "videoId"));
    }

    @Test
    public void youtubeAfterAnUploadedVideoIsTheOnePlayPauseControls() throws Exception {
        // Goes YouTube, then uploaded, then YouTube again, so the last switch back must reconnect
        // play/pause to the YouTube player.
        Activity activity = openVideo("Big Buck Bunny");
        View v = playerView(activity);
        tap(activity, "Test pattern countdown");
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Test pattern countdown"));
        tap(activity, "Sintel");
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Sintel"));
        idleFor(1000);
        YouTubePlayerTracker tracker = (YouTubePlayerTracker) field(player(activity), "tracker");
        assertEquals(PlayerConstants.PlayerState.PLAYING, tracker.getState());
        // The tracker moves from PLAYING to PAUSED, showing the button reached the YouTube player
        // and not the ExoPlayer left behind.
        tap(v.findViewById(R.id.imgPlayPause));
        idleFor(1000);
        assertEquals(PlayerConstants.PlayerState.PAUSED, tracker.getState());
    }

    @Test
    public void shareSendsTheVideosLink() throws Exception {
        Activity activity = openVideo("Test pattern countdown");
        tap(playerView(activity).findViewById(R.id.linearShare));
        // The share tap starts an ACTION_SEND activity, which Robolectric records instead of
        // launching.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The link is built from the server's short_id for this video, fetched fresh here.
        assertEquals("https://videosite.example/v/" + detail("testPattern0002").getString("short_id"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void channelRowOpensTheChannelPage() throws Exception {
        Activity activity = openVideo("Test pattern countdown");
        tap(playerView(activity).findViewById(R.id.linearUserInfo));
        idleFor(1000);
        // The channel page is added under the "ChannelFragment" tag, and the player shrinks to the
        // mini player.
        assertTrue(((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("ChannelFragment") instanceof ChannelFragment);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity).getState());
        waitFor(() -> text(activity, "alice") != null);
    }

    // ---- rules and error paths

    @Test
    public void youtubeSourceAndDisabledComments() throws Exception {
        // Big Buck Bunny plays through the YouTube view, and demo has already liked it: 2 likes
        // with the like icon tinted.
        Activity activity = openVideo("Big Buck Bunny");
        View v = playerView(activity);
        View youtube = v.findViewById(R.id.youtube_player_view);
        assertEquals(View.VISIBLE, youtube.getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.player_view).getVisibility());
        assertEquals("aqz-KE-bpKQ", field(field(youtube, "player"), "videoId"));
        assertEquals("2", textOf(v, R.id.txtLikeCount));
        assertTrue(tinted(v.findViewById(R.id.imgLike), R.color.colorPrimary));
        // the YouTube player's own full-screen button; back leaves full screen
        tap(((ViewGroup) youtube).getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(SecurePreferences.getBooleanPreference(activity, "full_screen"));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());

        // the home list is still there under the sheet: open a video whose comments are off
        tap(activity, "Five-a-side highlights");
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Five-a-side highlights"));
        // For a video with comments off, the message replaces the title and the count view is
        // gone. Its channel is not subscribed.
        assertEquals("Comments are turned off for this video", textOf(v, R.id.txtCommentsMessage));
        assertEquals(View.GONE, v.findViewById(R.id.txtComments).getVisibility());
        assertEquals("Subscribe", textOf(v, R.id.txtSubscribeBtn));
    }

    @Test
    public void autoplayOffStaysAndEarlyRefreshOrOfflineOpen() throws Exception {
        Activity activity = openVideo("Test pattern countdown");
        View v = playerView(activity);
        // Autoplay is off here, so the ended video stays on screen.
        endOfVideo(exoPlayer(activity));
        idleFor(500);
        assertEquals("Test pattern countdown", textOf(v, R.id.txtTitle));

        // pulling before the details arrive reloads them
        sheetClose(activity);
        Activity again = Start.launchApp();
        waitFor(() -> text(again, "Sintel") != null);
        View row = text(again, "Sintel");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        ((AppCompatActivity) again).getSupportFragmentManager().executePendingTransactions();
        // Pending transactions are run first so the fragment's view exists. The pull then comes
        // before any details arrive, and the reload must still show Sintel.
        pullToRefresh(playerView(again));
        waitFor(() -> textOf(playerView(again), R.id.txtTitle).equals("Sintel"));

        // autoplay on and the video ends before its suggestions came: it stays
        SecurePreferences.savePreferences(context(), "auto_play", true);
        Activity ends = Start.launchApp();
        waitFor(() -> text(ends, "Test pattern countdown") != null);
        row = text(ends, "Test pattern countdown");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        ((AppCompatActivity) ends).getSupportFragmentManager().executePendingTransactions();
        // The end fires before the suggestions have loaded, so there is nothing to play next and
        // the title stays.
        endOfVideo(exoPlayer(ends));
        waitFor(() -> textOf(playerView(ends), R.id.txtTitle).equals("Test pattern countdown"));

        // offline: the player says so and loads nothing
        Activity third = Start.launchApp();
        waitFor(() -> text(third, "Sintel") != null);
        // With no active network, opening a video shows the connection dialog and leaves the title
        // empty.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(third, "Sintel");
        assertTrue(dialogShows("Please check internet connection"));
        assertEquals("", textOf(playerView(third), R.id.txtTitle));
    }

    private static void sheetClose(Activity activity) {
        // Taps the player's close control, the same view the first test uses to hide the sheet.
        tap(playerView(activity).findViewById(R.id.linearClose));
    }
}
