/*
 * Drives the signed-in app under Robolectric against a stub HTTP server. Each test seeds or
 * changes server data through api and upload, launches MainActivity, then polls fragments found by
 * tag until their lists hold the expected row counts or texts. The static helpers at the end are
 * shared with other test classes. home signs in and waits for the feed. list and rows read
 * RecyclerView adapter sizes. shown flattens visible text for contains checks. api, upload and
 * send post straight to ApiHelper.BASE_URL, so server state changes without going through the UI.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoto.brandnewtube.activity.MainActivity;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, its "see all" lists and notifications. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppHarness {

    /**
     * One home load must fill every section. The shimmer placeholder being GONE marks that loading
     * ended. Each count is the adapter size the seeded server data is expected to give; rows
     * returns -1 if no adapter was ever set, so a section that never loaded fails here.
     */
    @Test
    public void homeFeedFillsEverySectionFromOneCall() throws Exception {
        Activity main = home();
        View home = fragment(main, "HomeFragment").getView();
        assertEquals(View.GONE, home.findViewById(R.id.shimmerViewContainer).getVisibility());
        assertEquals(7, rows(home, R.id.rvCategories));
        assertEquals(3, rows(home, R.id.rvFeaturedVideos));
        assertEquals(2, rows(home, R.id.rvLiveVideos));
        assertEquals(10, rows(home, R.id.rvLatestVideos));
        assertEquals(10, rows(home, R.id.rvTopVideos));
        assertEquals(2, rows(home, R.id.rvExploreTopics));
        assertEquals(4, rows(home, R.id.rvRhodiumChannels));
        // shown collects only visible text, so these contains checks also prove that each section
        // is on screen, not merely bound to data.
        assertTrue(shown(home.findViewById(R.id.imageSlider)).contains("Big Buck Bunny"));
        assertTrue(shown(home.findViewById(R.id.rvCategories)).contains("Film & Animation"));
        assertTrue(shown(home.findViewById(R.id.relativeLiveVideos)).contains("Live"));
        assertTrue(shown(home.findViewById(R.id.rvLiveVideos)).contains("Live: test pattern stream"));
        assertTrue(shown(home.findViewById(R.id.rvTopVideos)).contains("Open movies explained"));
        assertTrue(shown(home.findViewById(R.id.rvExploreTopics)).contains("How test patterns work"));
        assertTrue(shown(home.findViewById(R.id.rvRhodiumChannels)).contains("alice"));
    }

    @Test
    public void homeShowsServerErrorAndOfflinePanelWithTryAgain() throws Exception {
        // Logging out through the API voids the session the app keeps, so the next launch gets an
        // error answer. The feed must then hide its scroll content and show the server's message
        // in the error panel.
        signIn("demo", "demo1234");
        assertEquals("200", api("logout", "s", mySession()).getString("api_status"));
        Activity main = Start.launchApp();
        View home = fragment(main, "HomeFragment").getView();
        waitFor(() -> home.findViewById(R.id.linearError).isShown());
        assertEquals("Invalid or expired session: please sign in again", ((TextView) home.findViewById(R.id.errorText)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.nestedScroll).getVisibility());

        // With no active network, a newly started MainActivity shows the offline panel. Try Again
        // must start nothing while still offline. Once online, it must start a new MainActivity
        // and finish this one.
        online(false);
        Activity offline = Start.start(new Intent(context(), MainActivity.class));
        assertNotNull(text(offline, "Please check internet connection"));
        tap(offline, "Try Again");
        assertNull(shadowOf(offline).getNextStartedActivity());
        online(true);
        tap(offline, "Try Again");
        assertEquals(MainActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void homeShowsTheReasonWhenTheServerIsUnreachable() throws Exception {
        // Stopping the server makes every request fail with a refused connection. The home screen
        // must show that reason both in its error panel and in the message dialog.
        signIn("demo", "demo1234");
        int port = server.port();
        server.stop();
        try {
            Activity main = Start.launchApp();
            View home = fragment(main, "HomeFragment").getView();
            waitFor(() -> home.findViewById(R.id.linearError).isShown());
            String reason = ((TextView) home.findViewById(R.id.errorText)).getText().toString();
            assertTrue(reason, reason.contains("refused"));
            assertEquals(reason, toast());
        } finally {
            server = stubserver.StubServer.start(port);
        }
    }

    @Test
    public void liveSectionIsHiddenWhenNoOneIsLive() throws Exception {
        // Deleting these two accounts is expected to remove every live video. Both the Live header
        // and its list must then be GONE while the rest of the feed still shows.
        assertEquals("200", api("delete_account", "s", session("bob", "bob12345"), "current_password", "bob12345").getString("api_status"));
        assertEquals("200", api("delete_account", "s", session("carol", "carol1234"), "current_password", "carol1234").getString("api_status"));
        Activity main = home();
        View home = fragment(main, "HomeFragment").getView();
        assertEquals(View.GONE, home.findViewById(R.id.relativeLiveVideos).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rvLiveVideos).getVisibility());
        assertTrue(home.findViewById(R.id.rvLatestVideos).isShown());
    }

    @Test
    public void seeAllListsOpenFromHome() throws Exception {
        // Each "see all" button or category row opens its list fragment under a known tag. back
        // pops it, so the home view captured at the start stays the one tapped next.
        Activity main = home();
        View home = fragment(main, "HomeFragment").getView();

        tap(home.findViewById(R.id.btnAllLatestVideos));
        View latest = list(main, "LatestVideoFragment", R.id.rvLatestVideos, 10);
        assertTrue(shown(latest).contains("Live: test pattern stream"));
        back(main);

        tap(home.findViewById(R.id.btnAllFeaturedVideos));
        assertTrue(shown(list(main, "FeaturedVideoFragment", R.id.rvLatestVideos, 3)).contains("Big Buck Bunny"));
        back(main);

        tap(home.findViewById(R.id.btnAllTopVideos));
        View top = list(main, "TopVideosFragment", R.id.rvList, 10);
        assertTrue(shown(top).contains("Open movies explained"));
        // The Today filter narrows top videos from 10 rows to 3 and drops the older title, so the
        // list is reloaded rather than appended to.
        tap(top.findViewById(R.id.imgFilter));
        tap(textIn(filter(main), "Today"));
        list(main, "TopVideosFragment", R.id.rvList, 3);
        assertFalse(shown(top).contains("Open movies explained"));
        back(main);

        tap(home.findViewById(R.id.btnAllLiveVideos));
        assertTrue(shown(list(main, "LiveVideoFragment", R.id.rvList, 2)).contains("Live: Tears of Steel watch party"));
        back(main);

        tap(home.findViewById(R.id.btnAllExploreTopics));
        assertTrue(shown(list(main, "ExplosiveTopicVideosFragment", R.id.rvExploreTopicVideos, 2)).contains("Open movies explained"));
        back(main);

        tap(textIn(home.findViewById(R.id.rvCategories), "Music"));
        assertTrue(shown(list(main, "CategoriesVideoFragment", R.id.rvCategoriesVideos, 1)).contains("Tears of Steel"));
        back(main);

        tap(home.findViewById(R.id.btnAllChannels));
        // Opening the first channel card must reach ChannelFragment showing that channel's name.
        RecyclerView channels = list(main, "AllChannelFragment", R.id.rvRhodiumChannels, 4).findViewById(R.id.rvRhodiumChannels);
        assertEquals("alice", ((TextView) channels.getChildAt(0).findViewById(R.id.txt_header)).getText().toString());
        tap(channels.getChildAt(0).findViewById(R.id.imgChannel));
        waitFor(() -> fragment(main, "ChannelFragment") != null && shown(fragment(main, "ChannelFragment").getView()).contains("alice"));
    }

    @Test
    public void seeAllListsSurviveARecreateOfTheApp() throws Exception {
        // After one recreate the home screen comes back and a category list still opens from it.
        // After a second recreate with that list open, the list is not restored and only home
        // remains.
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.btnAllFeaturedVideos));
        list(main, "FeaturedVideoFragment", R.id.rvLatestVideos, 3);
        Activity again = recreate(main);
        waitFor(() -> fragment(again, "HomeFragment").getView().findViewById(R.id.nestedScroll).isShown());
        tap(textIn(fragment(again, "HomeFragment").getView().findViewById(R.id.rvCategories), "Music"));
        list(again, "CategoriesVideoFragment", R.id.rvCategoriesVideos, 1);
        Activity third = recreate(again);
        waitFor(() -> fragment(third, "HomeFragment").getView().findViewById(R.id.nestedScroll).isShown());
        assertNull(fragment(third, "CategoriesVideoFragment"));
    }

    @Test
    public void latestListLoadsItsNextPageNearTheEnd() throws Exception {
        // 51 uploads plus the already seeded videos exceed one 50-row page. Scrolling to row 45
        // asks for the next page, and the adapter grows to 61 rows.
        String alice = session("alice", "alice1234");
        for (int i = 0; i < 51; i++) upload(alice, "clip" + i + ".mp4", new byte[]{1, 2, 3});
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.btnAllLatestVideos));
        RecyclerView rv = list(main, "LatestVideoFragment", R.id.rvLatestVideos, 50).findViewById(R.id.rvLatestVideos);
        rv.scrollToPosition(45);
        waitFor(() -> rv.getAdapter().getItemCount() == 61);
        rv.scrollToPosition(60);
        waitFor(() -> shown(rv).contains("Open movies explained"));
        // After scrolling to the last row and idling, the count must still be 61, so reaching the
        // end starts no further request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(61, rv.getAdapter().getItemCount());
    }

    @Test
    public void latestAndCategoryListsStayWhenALaterPageFails() throws Exception {
        // Runs the same check on the latest list and on a category list. After the first page of
        // 50, the session is logged out server-side, so the page request made near row 45 is
        // expected to fail. The list must stay shown with its 50 rows.
        String alice = session("alice", "alice1234");
        for (int i = 0; i < 51; i++) upload(alice, "clip" + i + ".mp4", new byte[]{1, 2, 3});
        Activity main = home();
        View home = fragment(main, "HomeFragment").getView();
        Object[][] lists = {{home.findViewById(R.id.btnAllLatestVideos), "LatestVideoFragment", R.id.rvLatestVideos},
                {textIn(home.findViewById(R.id.rvCategories), "Film & Animation"), "CategoriesVideoFragment", R.id.rvCategoriesVideos}};
        for (Object[] l : lists) {
            // Signing in again each round gives the app a fresh session, since the previous
            // round's logout voided the old one.
            signIn("demo", "demo1234");
            tap((View) l[0]);
            RecyclerView rv = list(main, (String) l[1], (int) l[2], 50).findViewById((int) l[2]);
            api("logout", "s", mySession());
            rv.scrollToPosition(45);
            // Waits about a second so the failed answer is handled before the checks.
            LibraryAndChannelTest.settle();
            assertTrue(rv.isShown());
            assertEquals(50, rv.getAdapter().getItemCount());
            back(main);
        }
    }

    @Test
    public void topVideosFilterNarrowsTheListAndIsKept() throws Exception {
        // Walks the filter through each period; counts[i] is the row count expected for
        // choices[i], e.g. "This year" gives 9 of the 10 all-time rows. The walk ends on "This
        // month", not on All time. So after back and reopen, 6 rows and the shown month mark prove
        // the choice was kept.
        Activity main = home();
        View home = fragment(main, "HomeFragment").getView();
        tap(home.findViewById(R.id.btnAllTopVideos));
        View top = list(main, "TopVideosFragment", R.id.rvList, 10);
        String[] choices = {"Today", "This week", "This month", "This year", "All time", "This month"};
        int[] counts = {3, 5, 6, 9, 10, 6};
        for (int i = 0; i < choices.length; i++) {
            tap(top.findViewById(R.id.imgFilter));
            tap(textIn(filter(main), choices[i]));
            list(main, "TopVideosFragment", R.id.rvList, counts[i]);
        }
        back(main);
        tap(home.findViewById(R.id.btnAllTopVideos));
        View again = list(main, "TopVideosFragment", R.id.rvList, 6);
        tap(again.findViewById(R.id.imgFilter));
        View sheet = filter(main);
        assertTrue(sheet.findViewById(R.id.imgThisMonth).isShown());
        assertFalse(sheet.findViewById(R.id.imgAllTime).isShown());
    }

    @Test
    public void bellOpensNotificationsMadeByOthers() throws Exception {
        // One account subscribes to channel 1 and another comments on video 7, so each action
        // should notify demo. Tapping the comment notification must put a player into
        // fragment_player_holder.
        api("subscribe", "s", session("bob", "bob12345"), "channel_id", "1");
        api("add_comment", "s", session("alice", "alice1234"), "video_id", "7", "text", "Nice start!");
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.imgNotification));
        View notes = list(main, "NotificationFragment", R.id.rvList, 2);
        assertTrue(shown(notes).contains("alice commented on your video: Nice start!"));
        assertTrue(shown(notes).contains("bob subscribed to your channel"));
        tap(textIn(notes, "alice commented on your video: Nice start!"));
        waitFor(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder) != null);
    }

    @Test
    public void notificationsOfOwnActionsStayEmpty() throws Exception {
        // A comment made by demo itself must not notify demo, so the list shows "No data found"
        // with zero rows.
        api("add_comment", "s", session("demo", "demo1234"), "video_id", "7", "text", "My own note");
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.imgNotification));
        waitFor(() -> fragment(main, "NotificationFragment") != null && textIn(fragment(main, "NotificationFragment").getView(), "No data found") != null);
        assertEquals(0, rows(fragment(main, "NotificationFragment").getView(), R.id.rvList));
    }

    // ---- helpers (also used by UploadVideoTest and SearchAndArticlesTest)

    /** Signs in as demo and starts the app; returns MainActivity once the home feed has loaded. */
    static Activity home() throws Exception {
        signIn("demo", "demo1234");
        Activity main = Start.launchApp();
        // nestedScroll is GONE while the error panel shows, so waiting for it hands callers a feed
        // that loaded successfully.
        waitFor(() -> fragment(main, "HomeFragment").getView().findViewById(R.id.nestedScroll).isShown());
        return main;
    }

    static Fragment fragment(Activity activity, String tag) {
        // Looks the tag up in the activity's support manager and returns null when absent, so
        // callers check for null before using getView.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits until the screen with this tag lists count rows in the list with this id; returns its view. */
    static View list(Activity activity, String tag, int id, int count) throws InterruptedException {
        // The fragment is looked up again on every poll because it may not exist yet or may be
        // replaced. An adapter that is still missing gives -1, which never equals count.
        waitFor(() -> fragment(activity, tag) != null && fragment(activity, tag).getView() != null
                && rows(fragment(activity, tag).getView(), id) == count);
        return fragment(activity, tag).getView();
    }

    static int rows(View root, int id) {
        // A missing id makes rv null and throws NullPointerException. A list without an adapter
        // gives -1.
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static void back(Activity activity) {
        activity.onBackPressed();
        // Idling the main looper lets the fragment pop finish before the next lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the filter sheet on screen. */
    static View filter(Activity activity) {
        // Throws ClassCastException or NullPointerException when no FilterBottomDialog fragment is
        // present.
        return ((DialogFragment) fragment(activity, "FilterBottomDialog")).getView();
    }

    /** The text of the message dialog (BaseFragment.showToast) shown last. */
    static String toast() {
        // trim drops the trailing newline that shown adds after each text. Returns null when no
        // dialog has been shown at all.
        return ShadowDialog.getLatestDialog() == null ? null : shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim();
    }

    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo; offline clears it, so
        // getActiveNetworkInfo returns null.
        if (on) shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        else shadowOf(cm).setActiveNetworkInfo(null);
    }

    static String mySession() {
        return SecurePreferences.getStringPreference(context(), "session_id");
    }

    static String session(String user, String password) throws Exception {
        // Logs in through the API and returns the new session id. Wrong credentials leave no
        // data.session_id, and JSONException is thrown.
        return api("login", "username", user, "password", password).getJSONObject("data").getString("session_id");
    }

    /** Posts form fields to an API endpoint and returns the answer. */
    static JSONObject api(String endpoint, String... kv) throws Exception {
        // Builds a url-encoded form from name/value pairs, e.g. api("login", "username", "u",
        // "password", "p x") sends username=u&password=p+x. Only values are encoded; names go in
        // as given. An odd number of kv entries throws ArrayIndexOutOfBoundsException.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return send(endpoint, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads a file as a video of the session's user, as UploadVideoFragment does. */
    static JSONObject upload(String session, String name, byte[] data) throws Exception {
        // Builds a multipart body by hand with boundary "b": a field s holding the session, then a
        // video part whose content is the raw data bytes.
        String head = "--b\r\nContent-Disposition: form-data; name=\"s\"\r\n\r\n" + session
                + "\r\n--b\r\nContent-Disposition: form-data; name=\"video\"; filename=\"" + name + "\"\r\n\r\n";
        // ISO-8859-1 turns each header character into exactly one byte. The closing "--b--"
        // delimiter ends the body.
        byte[] h = head.getBytes(StandardCharsets.ISO_8859_1), t = "\r\n--b--\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // With 3 data bytes, all has h.length + 3 + t.length bytes, and the data start at offset
        // h.length.
        byte[] all = new byte[h.length + data.length + t.length];
        System.arraycopy(h, 0, all, 0, h.length);
        System.arraycopy(data, 0, all, h.length, data.length);
        System.arraycopy(t, 0, all, h.length + data.length, t.length);
        return send("upload_video", "multipart/form-data; boundary=b", all);
    }

    private static JSONObject send(String endpoint, String type, byte[] body) throws Exception {
        // The body is written before the answer is read. getInputStream throws IOException for an
        // HTTP error status, so a failing endpoint fails the test instead of returning JSON.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiHelper.BASE_URL + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Every shown text under the view, one per line. */
    static String shown(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    private static void collect(View view, StringBuilder b) {
        // INVISIBLE and GONE views are skipped with their whole subtree, so text in hidden
        // sections never counts. Buttons and EditTexts are TextViews and do count.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), b);
        }
    }
}
