/*
 * Tests the library, subscription, channel, playlist and activity-post screens of the running app
 * under Robolectric, with static helpers that ProfileSettingsTest also calls. Each test starts
 * from app, which signs in as demo and waits for the latest-videos list. It then drives screens by
 * tapping and by fragment tags, using frames and row to advance the main looper until layouts
 * settle. This class's api posts with the session and user id the app itself stored, so it acts as
 * the signed-in user. HomeFeedTest.session and upload are used when another account must act.
 */
package com.obnoto.brandnewtube;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

@RunWith(RobolectricTestRunner.class)
public class LibraryAndChannelTest extends AppHarness {

    // ---- helpers, shared with ProfileSettingsTest

    /** Signed in as demo, the app started from the launcher and its home feed come. */
    static AppCompatActivity app() throws Exception {
        signIn("demo", "demo1234");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        // rvLatestVideos lives in the home fragment inside main, so an activity-wide findViewById
        // reaches it. Rows in its adapter mean the feed has answered.
        RecyclerView latest = main.findViewById(R.id.rvLatestVideos);
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The Profile tab once its channel has loaded. */
    static Fragment profile(AppCompatActivity main) throws Exception {
        tap(main.findViewById(R.id.img_profile));
        Fragment profile = shown(main, "ProfileFragment");
        // The tab count reaching 4 marks the loaded channel; tests later address these tabs by
        // zero-based index.
        waitFor(() -> ((TabLayout) profile.getView().findViewById(R.id.tabLayout)).getTabCount() == 4);
        return profile;
    }

    static Fragment shown(AppCompatActivity a, String tag) throws Exception {
        // A found fragment may not have created its view yet, so the view is required as well.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null
                && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A tab that its screen keeps in its own (child) manager. */
    static Fragment tabShown(Fragment host, String tag) throws Exception {
        // Tabs live in the host's child fragment manager, where the activity's manager would not
        // find them by tag.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null
                && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Lets frames (layout) run while waiting. */
    static void frames(java.util.function.BooleanSupplier c) throws Exception {
        waitFor(() -> {
            // Advancing the looper clock by 20 ms before each check runs delayed work, such as
            // layout passes and posted callbacks, while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return c.getAsBoolean();
        });
    }

    /** The view of row i once the list has it laid out. */
    static View row(RecyclerView rv, int i) throws Exception {
        // Scrolling makes RecyclerView bind row i, but its holder exists only after a layout,
        // which frames lets run. The list must also be shown, so a hidden list is never read.
        rv.scrollToPosition(i);
        frames(() -> rv.isShown() && rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void waitText(Activity a, String s) throws Exception {
        frames(() -> text(a, s) != null);
    }


    static void tapIn(View root, String s) throws InterruptedException {
        // Waits until the text exists under root, then taps the view that holds it.
        waitFor(() -> textIn(root, s) != null);
        tap(textIn(root, s));
    }

    static void tab(Fragment host, int position) {
        TabLayout tabs = host.getView().findViewById(R.id.tabLayout);
        // Tapping the tab's own view, as a user would, runs the TabLayout listeners. position is
        // zero-based.
        tap(tabs.getTabAt(position).view);
    }

    /** Picks an item of the popup menu that shows, as a tap on it would. */
    static void menuItem(String title) throws Exception {
        // One-element arrays let the lambda hand back the list and the position it found.
        AbsListView[] list = new AbsListView[1];
        int[] pos = new int[1];
        frames(() -> {
            WindowManagerGlobal g = WindowManagerGlobal.getInstance();
            // A popup menu is its own window root outside the activity's view tree, so every root
            // WindowManagerGlobal holds is searched.
            for (String name : g.getViewRootNames()) {
                TextView t = textIn(g.getRootView(name), title);
                if (t == null) continue;
                View v = t;
                while (!(v.getParent() instanceof AbsListView)) v = (View) v.getParent();
                // After the climb, v is the menu list's direct child row, and its parent is the
                // list itself.
                list[0] = (AbsListView) v.getParent();
                pos[0] = list[0].getPositionForView(v);
                return true;
            }
            return false;
        });
        // getChildAt takes an index among laid-out children, so the adapter position is shifted by
        // the first visible one; e.g. position 3 with first visible 1 is child 2.
        list[0].performItemClick(list[0].getChildAt(pos[0] - list[0].getFirstVisiblePosition()), pos[0], list[0].getItemIdAtPosition(pos[0]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second, for answers that should not come. */
    static void settle() throws Exception {
        long start = System.currentTimeMillis();
        // Wall-clock time is measured, so the wait lasts about a second however fast each poll
        // runs.
        waitFor(() -> System.currentTimeMillis() - start > 1000);
    }

    static Dialog dialog() throws Exception {
        // An older dialog that was already dismissed does not count; only a latest dialog that is
        // showing ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the latest ToastDialogFrag, which is then closed. */
    static String toast(AppCompatActivity a) throws Exception {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("TOAST") != null
                && a.getSupportFragmentManager().findFragmentByTag("TOAST").getView() != null);
        // The TOAST fragment's root view is expected to be a TextView; otherwise the cast below
        // throws.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TOAST");
        String text = ((TextView) f.getView()).getText().toString();
        // Dismissing means the next call cannot find this same fragment and return its old text.
        // The idle lets the dismissal finish.
        f.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** The address of the picture that Glide last put into this view. */
    static String picture(ImageView v) throws Exception {
        // Glide keeps its request in this tag. The request's private model field holds what was
        // passed to load(). String.valueOf turns a null model into "null".
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    static void offline() {
        // Clears the active network, so getActiveNetworkInfo returns null.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** What the server answers the signed-in user for this endpoint. */
    static JSONObject api(String name, String... kv) throws Exception {
        // The app's stored session id and user id always come first, so every call acts as whoever
        // the app has signed in. Extra values are url-encoded as in HomeFeedTest.api.
        StringBuilder b = new StringBuilder("s=" + SecurePreferences.getStringPreference(context(), "session_id")
                + "&user_id=" + SecurePreferences.getStringPreference(context(), "user_id"));
        for (int i = 0; i < kv.length; i += 2) b.append("&").append(kv[i]).append("=").append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(ApiHelper.BASE_URL + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an HTTP error status instead of returning a body.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    static void pullToRefresh(SwipeRefreshLayout s) throws Exception {
        // Calls the listener kept in SwipeRefreshLayout's private mListener instead of faking a
        // drag. It does not set the refreshing state that a real pull sets first.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    /** Delivers a picked image as the picker would, then runs the crop screen it starts and hands back its result. */
    static void pickAndCrop(AppCompatActivity a, int color) throws Exception {
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult picker = sa.getNextStartedActivityForResult();
        // The picker must have been started for result with this request code; otherwise the
        // assertion fails before any image is made.
        assertEquals(42141, picker.requestCode);
        // A 300x200 image filled with one colour gives a known picture. The colour in the file
        // name keeps picks of different colours from overwriting each other.
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, color);
        File file = new File(a.getCacheDir(), "picked" + color + ".jpg");
        ImageIO.write(image, "jpg", file);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The path goes back in an EXTRA_IMAGE_PATH list, as the picker's OK result for its own
        // intent.
        sa.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_IMAGE_PATH", paths));
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the pick makes the app start a crop activity for result. It is built and run
        // here, must finish during setup, and its result code and intent are delivered back to the
        // app.
        Intent cropIntent = sa.getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(Class.forName(cropIntent.getComponent().getClassName()).asSubclass(Activity.class), cropIntent).setup().get();
        assertTrue(crop.isFinishing());
        sa.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds video 7 to the demo's playlist listUid, then opens that playlist, at this row of the Profile's Playlists tab. */
    static View playlistWithVideo7(AppCompatActivity main, String listUid, int row) throws Exception {
        // The add acts as demo. The Playlists tab must then list two playlists, and row picks
        // which one opens.
        api("add_to_playlist", "list_uid", listUid, "video_id", "7");
        tab(profile(main), 1);
        RecyclerView lists = shown(main, "PlaylistFragment").getView().findViewById(R.id.rvPlaylist);
        waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() == 2);
        tap(row(lists, row));
        return shown(main, "PlaylistDetailFragment").getView();
    }

    // ---- what the user does

    @Test
    public void libraryRowsOpenTheirScreensAndShareTheApp() throws Exception {
        // Each library row opens its fragment, and popping the back stack returns to the library
        // before the next tap. Share App must start an ACTION_SEND whose text ends with a store
        // link to this package.
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        String[][] rows = {{"Subscriptions", "SubscriptionsFragment"}, {"Watch Later", "WatchLaterFragment"},
                {"Recently Watched", "HistoryFragment"}, {"My Articles", "MyArticlesFragment"}, {"Liked", "LikeVideosFragment"}};
        for (String[] r : rows) {
            tap(main, r[0]);
            assertTrue(shown(main, r[1]).isVisible());
            main.getSupportFragmentManager().popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(main, "Share App");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
    }

    @Test
    public void subscriptionsListChannelsAndTheirVideosAndAVideoPlays() throws Exception {
        // Subscriptions first lists one channel with 2 subscribers. Subscribing to channel 3 and
        // refreshing adds a second channel.
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        tap(main, "Subscriptions");
        Fragment subs = shown(main, "SubscriptionsFragment");
        waitText(main, "Alice Moreau");
        assertNotNull(text(main, "2 Subscribers"));
        api("subscribe", "channel_id", "3");
        pullToRefresh(main.findViewById(R.id.swipeToRefresh));
        waitText(main, "Bob Keller");

        // The videos tab lists 6 videos. A second subscribe call for channel 3 turns that
        // subscription off, as the drop to 3 rows shows.
        tab(subs, 1);
        RecyclerView videos = tabShown(subs, "SubscriptionsVideoFragment").getView().findViewById(R.id.rvSubscriptionsVideo);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 6);
        api("subscribe", "channel_id", "3");
        pullToRefresh(main.findViewById(R.id.swipeToRefresh));
        waitFor(() -> videos.getAdapter().getItemCount() == 3);
        // Playing a video records it, so the newest history entry must become that row's title.
        tap(row(videos, 0));
        assertNotNull(shown(main, "FullVideoViewFragment"));
        String title = ((TextView) row(videos, 0).findViewById(R.id.txtTitle)).getText().toString();
        waitFor(() -> title.equals(historyTitle()));
    }

    @Test
    public void subscriptionTabsGoWithTheScreenWhenTheAppIsRecreatedOrTheUserGoesBack() throws Exception {
        // After a recreate the app comes back on home, not on the subscriptions screen. After
        // reopening Subscriptions and popping it, no channels-tab fragment may be left in the
        // activity's manager.
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        tap(main, "Subscriptions");
        Fragment subs = shown(main, "SubscriptionsFragment");
        tab(subs, 1);
        tabShown(subs, "SubscriptionsVideoFragment");
        AppCompatActivity again = (AppCompatActivity) recreate(main);
        settle();
        assertNotNull(shown(again, "HomeFragment"));
        tap(again.findViewById(R.id.img_lib));
        tap(again, "Subscriptions");
        waitText(again, "Alice Moreau");
        again.getSupportFragmentManager().popBackStack();
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("SubscriptionsChannelFragment"));
    }

    static String historyTitle() {
        // Returns the title of the newest history entry, or null when history is empty. Checked
        // exceptions become RuntimeException, so the method can run inside waitFor lambdas.
        try {
            JSONArray h = api("history").getJSONArray("data");
            return h.length() == 0 ? null : h.getJSONObject(0).getJSONObject("video").getString("title");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void subscriptionVideosLoadTheNextPageNearTheEndAlsoAfterARefresh() throws Exception {
        // 51 uploads by a subscribed channel give a first page of 50 in the videos tab, and
        // reaching row 45 fetches 4 more, making 54. A holder must still exist at 45 afterwards,
        // so the list did not jump. A refresh, while the user scrolls before the first page
        // returns, must reset to 50 and let paging reach 54 again.
        String alice = HomeFeedTest.session("alice", "alice1234");
        for (int i = 0; i < 51; i++) HomeFeedTest.upload(alice, "clip" + i + ".mp4", new byte[]{1, 2, 3});
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        tap(main, "Subscriptions");
        Fragment subs = shown(main, "SubscriptionsFragment");
        tab(subs, 1);
        View tab = tabShown(subs, "SubscriptionsVideoFragment").getView();
        RecyclerView videos = tab.findViewById(R.id.rvSubscriptionsVideo);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 50);
        row(videos, 45);
        waitFor(() -> videos.getAdapter().getItemCount() == 54);
        frames(() -> !videos.isLayoutRequested());
        assertNotNull("the list stays where the user was", videos.findViewHolderForAdapterPosition(45));
        // Laying out every row to the end and then waiting shows that no further page is
        // requested.
        for (int i = 46; i < 54; i++) row(videos, i);
        settle();
        pullToRefresh(tab.findViewById(R.id.swipeToRefresh));
        videos.scrollBy(0, -videos.getHeight()); // the user scrolls before the first page comes
        waitFor(() -> videos.getAdapter().getItemCount() == 50);
        row(videos, 45);
        waitFor(() -> videos.getAdapter().getItemCount() == 54);
    }

    @Test
    public void watchLaterHistoryAndLikedListWhatTheUserDidAndPlay() throws Exception {
        // Adds video 9 to Watch Later and likes video 10, then checks each list's two rows in
        // order. Playing row 0 makes it the newest history entry. That is why Recently Watched,
        // checked after Watch Later, begins with the same title.
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        api("watch_later", "type", "add", "video_id", "9");
        api("like_dislike_video", "video_id", "10", "action", "up");
        String[][] lists = {{"Watch Later", "WatchLaterFragment", "Five-a-side highlights", "Test pattern countdown"},
                {"Recently Watched", "HistoryFragment", "Five-a-side highlights", "Sintel"},
                {"Liked", "LikeVideosFragment", "Tears of Steel", "Big Buck Bunny"}};
        for (String[] l : lists) {
            tap(main, l[0]);
            View screen = shown(main, l[1]).getView();
            // The Watch Later screen uses its own list id; the other two share rvList.
            RecyclerView rv = screen.findViewById(l[1].equals("WatchLaterFragment") ? R.id.rvWatchLater : R.id.rvList);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
            assertNotNull(textIn(row(rv, 0), l[2]));
            assertNotNull(textIn(row(rv, 1), l[3]));
            tap(row(rv, 0));
            assertNotNull(shown(main, "FullVideoViewFragment"));
            waitFor(() -> l[2].equals(historyTitle()));
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the list's own back-stack entry is popped too
            // and the library shows again.
            main.getSupportFragmentManager().popBackStack(l[1], 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void otherChannelShowsHeaderSubscribesTabsAndBlocks() throws Exception {
        // The first channel card shows 2 subscribers and a Subscribed button. One tap unsubscribes
        // (count 1, and the server reports am_i_subscribed 0); a second tap restores the count to
        // 2.
        AppCompatActivity main = app();
        RecyclerView channels = main.findViewById(R.id.rvRhodiumChannels);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        tap(row(channels, 0).findViewById(R.id.imgChannel));
        Fragment channel = shown(main, "ChannelFragment");
        View v = channel.getView();
        frames(() -> textIn(v, "alice") != null);
        TextView count = v.findViewById(R.id.txtSubscribe), button = v.findViewById(R.id.txtSubscribeBtn);
        assertEquals("2", count.getText().toString());
        assertEquals("Subscribed", button.getText().toString());
        tap(button);
        waitFor(() -> "Subscribe".contentEquals(button.getText()));
        assertEquals("1", count.getText().toString());
        assertEquals(0, api("channel_info", "channel_id", "2").getJSONObject("data").getInt("am_i_subscribed"));
        tap(button);
        waitFor(() -> "Subscribed".contentEquals(button.getText()));
        assertEquals("2", count.getText().toString());

        frames(() -> textIn(v, "Big Buck Bunny") != null);
        // Tab 1 lists this channel's playlists without the more menu. Tab 2 shows its activities.
        // Tab 3 is About, where blocking hides the subscribe area and unblocking restores it.
        tab(channel, 1);
        frames(() -> textIn(v, "Open movies") != null);
        assertEquals(View.GONE, row(v.findViewById(R.id.rvPlaylist), 0).findViewById(R.id.linearMore).getVisibility());
        tab(channel, 2);
        frames(() -> textIn(v, "2 days ago") != null && textIn(v, "Alice Moreau") != null);
        tab(channel, 3);
        frames(() -> textIn(v, "Short films and open movies.") != null);
        tapIn(v, "Block User");
        frames(() -> textIn(v, "Unblock User") != null);
        waitText(main, "User blocked");
        assertFalse(v.findViewById(R.id.linearMainSubscriber).isShown());
        tapIn(v, "Unblock User");
        frames(() -> textIn(v, "Block User") != null);
        assertTrue(v.findViewById(R.id.linearMainSubscriber).isShown());
    }

    @Test
    public void channelOfflineKeepsItsPageOnTheAboutAndActivitiesTabs() throws Exception {
        // With no network, opening the channel and switching to About, then Activities, must leave
        // the channel screen visible after a second instead of replacing it.
        AppCompatActivity main = app();
        RecyclerView channels = main.findViewById(R.id.rvRhodiumChannels);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        offline();
        tap(row(channels, 0).findViewById(R.id.imgChannel));
        Fragment channel = shown(main, "ChannelFragment");
        tab(channel, 3);
        tab(channel, 2);
        settle();
        assertTrue(channel.isVisible());
    }

    @Test
    public void channelVideosStayWhenTheNextPageFails() throws Exception {
        // 52 uploads give a first page of 50 on the channel's videos tab.
        String alice = HomeFeedTest.session("alice", "alice1234");
        for (int i = 0; i < 52; i++) HomeFeedTest.upload(alice, "clip" + i + ".mp4", new byte[]{1, 2, 3});
        AppCompatActivity main = app();
        RecyclerView channels = main.findViewById(R.id.rvRhodiumChannels);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        tap(row(channels, 0).findViewById(R.id.imgChannel));
        View tab = shown(main, "VideoChannelFragment").getView();
        RecyclerView videos = tab.findViewById(R.id.rvVideos);
        waitFor(() -> videos.getAdapter().getItemCount() == 50);
        // the server goes away (the next test starts a new one)
        ((Runnable) System.getProperties().remove(stubserver.StubServer.class.getName())).run();
        // With the server gone, reaching row 45 asks for the next page, which fails with a message
        // dialog. The list must stay visible and the no-data text hidden.
        row(videos, 45);
        toast(main);
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.txtNoData).getVisibility());
    }

    @Test
    public void channelPageWithItsTabsSurvivesRecreation() throws Exception {
        // Recreating with the channel open must bring back a working home feed. The loop repeats
        // this with tabs 1 to 3 selected, finding the channel row again in each new activity.
        AppCompatActivity main = app();
        RecyclerView channels = main.findViewById(R.id.rvRhodiumChannels);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        tap(row(channels, 0).findViewById(R.id.imgChannel));
        View channel = shown(main, "ChannelFragment").getView();
        frames(() -> textIn(channel, "Big Buck Bunny") != null);
        AppCompatActivity again = (AppCompatActivity) recreate(main);
        RecyclerView latest = again.findViewById(R.id.rvLatestVideos);
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);

        // and with each other tab open
        for (int i = 1; i < 4; i++) {
            AppCompatActivity before = again;
            RecyclerView rhodium = before.findViewById(R.id.rvRhodiumChannels);
            waitFor(() -> rhodium.getAdapter() != null && rhodium.getAdapter().getItemCount() > 0);
            tap(row(rhodium, 0).findViewById(R.id.imgChannel));
            Fragment page = shown(before, "ChannelFragment");
            frames(() -> textIn(page.getView(), "alice") != null);
            tab(page, i);
            // Waiting a second lets the selected tab's load finish before the activity is
            // recreated.
            settle();
            again = (AppCompatActivity) recreate(before);
            RecyclerView home = again.findViewById(R.id.rvLatestVideos);
            waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void playlistPlaysInOrderRemovesAVideoAndTheOwnerEditsAndDeletes() throws Exception {
        // Opens the first of two playlists. Its first video plays with the play mark; tapping the
        // second video moves both title and mark to it.
        AppCompatActivity main = app();
        Fragment profile = profile(main);
        tab(profile, 1);
        RecyclerView lists = shown(main, "PlaylistFragment").getView().findViewById(R.id.rvPlaylist);
        waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() == 2);
        tap(row(lists, 0));
        View detail = shown(main, "PlaylistDetailFragment").getView();
        TextView title = detail.findViewById(R.id.txtTitle);
        waitFor(() -> "Big Buck Bunny".contentEquals(title.getText()));
        RecyclerView videos = detail.findViewById(R.id.rvVideos);
        assertTrue(row(videos, 0).findViewById(R.id.imgPlay).isShown());
        tap(row(videos, 1));
        waitFor(() -> "Sintel".contentEquals(title.getText()));
        assertTrue(row(videos, 1).findViewById(R.id.imgPlay).isShown());
        assertFalse(row(videos, 0).findViewById(R.id.imgPlay).isShown());

        // Removing row 0 through its menu and the confirm dialog must leave 1 row.
        tap(row(videos, 0).findViewById(R.id.imgMore));
        menuItem("Delete");
        tap(dialog().findViewById(R.id.btnDelete));
        waitText(main, "Video removed from Favourites");
        assertEquals(1, videos.getAdapter().getItemCount());
        main.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        // Editing the first playlist: privacy starts Public, and choosing index 1, Private, is
        // saved. The server then stores privacy as 0.
        tap(row(lists, 0).findViewById(R.id.linearMore));
        menuItem("Edit");
        Dialog edit = dialog();
        Spinner privacy = edit.findViewById(R.id.spPrivacy);
        assertEquals("Public", privacy.getSelectedItem());
        ((TextView) edit.findViewById(R.id.edtPlaylist)).setText("Best films");
        ((TextView) edit.findViewById(R.id.edtDescription)).setText("The very best");
        privacy.setSelection(1);
        assertEquals("Private", privacy.getSelectedItem());
        // One 20 ms step lets the spinner report its new selection before the save is tapped.
        frames(() -> true);
        tap(edit.findViewById(R.id.btnCreate));
        waitText(main, "Playlist updated");
        frames(() -> textIn(lists, "Best films") != null);
        JSONObject saved = api("playlists", "channel_id", "1").getJSONArray("my_all_playlists").getJSONObject(0);
        assertEquals("The very best", saved.getString("description"));
        assertEquals(0, saved.getInt("privacy"));

        // Deleting the playlist must leave one playlist both in the list and on the server.
        tap(row(lists, 0).findViewById(R.id.linearMore));
        menuItem("Delete");
        tap(dialog().findViewById(R.id.btnDelete));
        waitText(main, "Playlist deleted");
        waitFor(() -> lists.getAdapter().getItemCount() == 1);
        assertEquals(1, api("playlists", "channel_id", "1").getJSONArray("my_all_playlists").length());
    }

    @Test
    public void playlistGoesOnToTheNextVideoWhenOneEndsAndWrapsAfterTheLast() throws Exception {
        // After video 7 is added, the second playlist holds two videos. Each end-of-video moves on
        // to the next, and after the last one playback wraps to row 0, with the play mark
        // following.
        AppCompatActivity main = app();
        View detail = playlistWithVideo7(main, "demoPrivate01", 1);
        TextView title = detail.findViewById(R.id.txtTitle);
        PlayerView player = detail.findViewById(R.id.player_view);
        RecyclerView videos = detail.findViewById(R.id.rvVideos);
        waitFor(() -> "Test pattern countdown".contentEquals(title.getText()));
        assertTrue(player.getPlayer().getPlayWhenReady());
        PlayerTest.endOfVideo((SimpleExoPlayer) player.getPlayer());
        waitFor(() -> "My first upload".contentEquals(title.getText()));
        assertTrue(player.getPlayer().getPlayWhenReady());
        assertTrue(row(videos, 1).findViewById(R.id.imgPlay).isShown());
        assertFalse(row(videos, 0).findViewById(R.id.imgPlay).isShown());
        PlayerTest.endOfVideo((SimpleExoPlayer) player.getPlayer());
        waitFor(() -> "Test pattern countdown".contentEquals(title.getText()));
        assertTrue(row(videos, 0).findViewById(R.id.imgPlay).isShown());
        assertFalse(row(videos, 1).findViewById(R.id.imgPlay).isShown());
    }

    @Test
    public void playlistBackLeavesFullscreenOfAnUploadedVideoPickedAfterAYouTubeOne() throws Exception {
        // Video 7 becomes row 2 of the favourites playlist. After it is picked and put into
        // fullscreen, the first back must only leave fullscreen (player height above zero), and
        // the second must close the playlist screen.
        AppCompatActivity main = app();
        View detail = playlistWithVideo7(main, "demoFavourite", 0);
        TextView title = detail.findViewById(R.id.txtTitle);
        waitFor(() -> "Big Buck Bunny".contentEquals(title.getText()));
        tap(row(detail.findViewById(R.id.rvVideos), 2));
        waitFor(() -> "My first upload".contentEquals(title.getText()));
        tap(detail.findViewById(R.id.exo_fullscreen_icon));
        main.onBackPressed();
        assertTrue(detail.findViewById(R.id.player_view).getLayoutParams().height > 0);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PlaylistDetailFragment"));
    }

    @Test
    public void playlistPlaysOnAfterTheAppReturnsAndAfterTheRowBeforeIsDeleted() throws Exception {
        AppCompatActivity main = app();
        View detail = playlistWithVideo7(main, "demoPrivate01", 1);
        TextView title = detail.findViewById(R.id.txtTitle);
        PlayerView player = detail.findViewById(R.id.player_view);
        RecyclerView videos = detail.findViewById(R.id.rvVideos);
        waitFor(() -> "Test pattern countdown".contentEquals(title.getText()));
        tap(row(videos, 1));
        waitFor(() -> "My first upload".contentEquals(title.getText()));
        Object before = player.getPlayer();
        // The user sends the app to the background and comes back to it.
        ReflectionHelpers.callInstanceMethod(main, "performPause");
        ReflectionHelpers.callInstanceMethod(main, "performStop", from(boolean.class, false), from(String.class, "away"));
        ReflectionHelpers.callInstanceMethod(main, "performRestart", from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(main, "performResume", from(boolean.class, false), from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, player.getPlayer());
        assertTrue(player.getPlayer().getPlayWhenReady());

        // Removing row 0 before the playing row shifts it to row 0 as the only video. At its end,
        // playback must stay on it, so row 0 has the mark and the title is unchanged.
        tap(row(videos, 0).findViewById(R.id.imgMore));
        menuItem("Delete");
        tap(dialog().findViewById(R.id.btnDelete));
        waitText(main, "Video removed from Maybe later");
        PlayerTest.endOfVideo((SimpleExoPlayer) player.getPlayer());
        assertTrue(row(videos, 0).findViewById(R.id.imgPlay).isShown());
        assertEquals("My first upload", title.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownerPostsAnActivityWithTextAndImage() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The profile's Activities tab starts with one post. Publishing text with a picked red
        // image must add a second post and close the sheet. The server's newest post must carry
        // the text and an uploaded image address, which Glide loaded into the first row.
        AppCompatActivity main = app();
        Fragment profile = profile(main);
        tab(profile, 2);
        View activities = shown(main, "ActivitiesFragment").getView();
        RecyclerView posts = activities.findViewById(R.id.recyclerview);
        frames(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        tap(activities.findViewById(R.id.floating_action_button));
        Fragment sheet = shown(main, "CreateActivityBottomFragment");
        tap(sheet.getView().findViewById(R.id.img_pick_image));
        pickAndCrop(main, Color.RED);
        ((TextView) sheet.getView().findViewById(R.id.edt_message)).setText("A red square");
        tap(sheet.getView().findViewById(R.id.btnPublish));
        frames(() -> posts.getAdapter().getItemCount() == 2);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CreateActivityBottomFragment"));
        JSONObject post = api("activities", "type", "user_activity", "profile_id", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("A red square", post.getString("text"));
        assertTrue(post.getString("image").contains("/media/up/"));
        assertEquals(post.getString("image"), picture(row(posts, 0).findViewById(R.id.img_activity_thumb)));
    }

    // ---- rules and error paths

    @Test
    public void createPostChecksMessageThenImage() throws Exception {
        // Whitespace-only text is rejected first, even without an image; then text without an
        // image is rejected. The server must still hold only the one seeded post.
        AppCompatActivity main = app();
        Fragment profile = profile(main);
        tab(profile, 2);
        tap(shown(main, "ActivitiesFragment").getView().findViewById(R.id.floating_action_button));
        View sheet = shown(main, "CreateActivityBottomFragment").getView();
        ((TextView) sheet.findViewById(R.id.edt_message)).setText("   ");
        tap(sheet.findViewById(R.id.btnPublish));
        assertEquals("Please Enter Message!", toast(main));
        ((TextView) sheet.findViewById(R.id.edt_message)).setText("No picture");
        tap(sheet.findViewById(R.id.btnPublish));
        assertEquals("Please select an Image!", toast(main));
        assertEquals(1, api("activities", "type", "user_activity", "profile_id", "1").getJSONArray("data").length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void playlistChecksNameAndShowsTheServerErrorForAGonePlaylist() throws Exception {
        // Runs on a 360x640 dp screen. Editing the second playlist, which starts Private, the
        // privacy spinner and the name field must each span at least half the screen width.
        AppCompatActivity main = app();
        Fragment profile = profile(main);
        tab(profile, 1);
        RecyclerView lists = shown(main, "PlaylistFragment").getView().findViewById(R.id.rvPlaylist);
        waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() == 2);
        tap(row(lists, 1).findViewById(R.id.linearMore));
        menuItem("Edit");
        Dialog edit = dialog();
        assertEquals("Private", ((Spinner) edit.findViewById(R.id.spPrivacy)).getSelectedItem());
        ((TextView) edit.findViewById(R.id.edtPlaylist)).setText("");
        View privacy = edit.findViewById(R.id.spPrivacy), name = edit.findViewById(R.id.edtPlaylist);
        frames(() -> edit.getWindow().getDecorView().getWidth() > 0);
        int screen = main.getWindow().getDecorView().getWidth();
        assertTrue(privacy.getWidth() + " of " + screen, privacy.getWidth() * 2 >= screen);
        assertTrue(name.getWidth() + " of " + screen, name.getWidth() * 2 >= screen);
        // An empty name is refused. With a name but no network, the connection message shows and
        // the dialog stays open until cancelled.
        tap(edit.findViewById(R.id.btnCreate));
        assertEquals("Please enter playlist name", toast(main));
        ((TextView) edit.findViewById(R.id.edtPlaylist)).setText("Later");
        offline();
        tap(edit.findViewById(R.id.btnCreate));
        assertEquals("Please check internet connection", toast(main));
        assertTrue(edit.isShowing());
        tap(edit.findViewById(R.id.btnCancel));

        // Restores a connected network. The playlist is then deleted server-side, so tapping its
        // row must show the server's message in ErrorFragment and never open the detail screen.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        api("delete_playlist", "list_id", "demoPrivate01");
        tap(row(lists, 1));
        View error = shown(main, "ErrorFragment").getView();
        assertNotNull(textIn(error, "This playlist does not exist or is private"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PlaylistDetailFragment"));
    }

    @Test
    public void subscriptionsRefreshOfflineStopsTheSpinner() throws Exception {
        // Offline, the refresh listener must clear the spinner that the pull had turned on.
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        tap(main, "Subscriptions");
        waitText(main, "Alice Moreau");
        offline();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeToRefresh);
        swipe.setRefreshing(true); // as the pull does before it calls the listener
        pullToRefresh(swipe);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void subscriptionsOfflineSayToCheckTheConnection() throws Exception {
        // Opening Subscriptions offline must show the connection message in a dialog.
        AppCompatActivity main = app();
        tap(main.findViewById(R.id.img_lib));
        offline();
        tap(main, "Subscriptions");
        assertNotNull(textIn(dialog().getWindow().getDecorView(), "Please check internet connection"));
    }
}
