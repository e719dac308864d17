/*
 * Tests the upload flow from the Home upload button. pickVideo plays the part of the system: it
 * answers the intent main started for a result, runs PickerActivity on a copy of sample.mp4, and
 * returns the picker's result to main. The tests check the preview player, the server's
 * channel_videos list for channel 1, the stored file's size, and the detail screen's selectors.
 * The last test recreates the app from the selection screen.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import net.alhazmy13.mediapicker.PickerActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.obnoto.brandnewtube.HomeFeedTest.api;
import static com.obnoto.brandnewtube.HomeFeedTest.back;
import static com.obnoto.brandnewtube.HomeFeedTest.fragment;
import static com.obnoto.brandnewtube.HomeFeedTest.home;
import static com.obnoto.brandnewtube.HomeFeedTest.mySession;
import static com.obnoto.brandnewtube.HomeFeedTest.shown;
import static com.obnoto.brandnewtube.HomeFeedTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading a video from Home and filling in its details. */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoTest extends AppHarness {

    @Test
    public void uploadPicksPreviewsSendsAndOpensDetails() throws Exception {
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.btnUploadVideo));
        View upload = fragment(main, "UploadVideoFragment").getView();
        tap(upload.findViewById(R.id.btnSelectVideo));
        pickVideo(main);
        // After a pick, the player area is shown, the select area is hidden, and the player's
        // current item is an .mp4 uri.
        assertTrue(upload.findViewById(R.id.linearPlayer).isShown());
        assertFalse(upload.findViewById(R.id.linearSelectVideo).isShown());
        assertTrue(((PlayerView) upload.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().endsWith(".mp4"));

        tap(upload.findViewById(R.id.btnUploadVideo));
        waitFor(() -> fragment(main, "UploadVideoDetailFragment") != null);
        JSONArray mine = api("channel_videos", "s", mySession(), "channel_id", "1").getJSONArray("data");
        // Channel 1 holds 1 video before any upload (as the next test asserts) and 2 after this
        // upload. The new video is listed first, and its title starts with "picked_".
        assertEquals(2, mine.length());
        assertTrue(mine.getJSONObject(0).getString("title").startsWith("picked_"));
        byte[] stored = download(mine.getJSONObject(0).getString("video_location"));
        // Only the byte count is compared with sample.mp4, which shows that the whole file arrived
        // but does not check its content.
        assertEquals(Files.size(Paths.get("stubs/server/media/sample.mp4")), stored.length);

        View detail = fragment(main, "UploadVideoDetailFragment").getView();
        tap(detail.findViewById(R.id.txtCategory));
        tap(textIn(fragment(main, "SelectCategoryFragment").getView(), "Music"));
        assertEquals("Music", ((TextView) detail.findViewById(R.id.txtCategory)).getText().toString());

        tap(detail.findViewById(R.id.txtGeoBlocking));
        View geo = fragment(main, "SelectGeoBlockingFragment").getView();
        tap(textIn(geo, "Canada"));
        tap(textIn(geo, "Japan"));
        tap(textIn(geo, "Done"));
        // The chosen countries are joined with ", ". Canada then Japan is both the tap order and
        // the alphabetical order, so this test does not tell which of the two decides.
        assertEquals("Canada, Japan", ((TextView) detail.findViewById(R.id.txtGeoBlocking)).getText().toString());

        ((TextView) detail.findViewById(R.id.edtTags)).setText("trailer");
        tap(textIn(detail, "Add"));
        assertNotNull(textIn(detail.findViewById(R.id.flexbox), "trailer"));

        Spinner privacy = detail.findViewById(R.id.spPrivacy);
        // Each spinner gets index 1, its second entry. The main looper is idled so that the posted
        // layout and selection callbacks run before the shown text is read.
        privacy.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(privacy).contains("Private"));
        Spinner age = detail.findViewById(R.id.spAgeRestriction);
        age.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(age).contains("18+"));
    }

    @Test
    public void uploadWithoutVideoAndGeoBlockingRules() throws Exception {
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.btnUploadVideo));
        View upload = fragment(main, "UploadVideoFragment").getView();
        tap(upload.findViewById(R.id.btnUploadVideo));
        // Uploading with no video picked must show a toast, open no detail screen, and leave the
        // server at 1 video.
        waitFor(() -> "Please select a video".equals(toast()));
        assertNull(fragment(main, "UploadVideoDetailFragment"));
        assertEquals(1, api("channel_videos", "s", mySession(), "channel_id", "1").getJSONArray("data").length());

        tap(upload.findViewById(R.id.btnSelectVideo));
        pickVideo(main);
        tap(upload.findViewById(R.id.btnUploadVideo));
        waitFor(() -> fragment(main, "UploadVideoDetailFragment") != null);
        View detail = fragment(main, "UploadVideoDetailFragment").getView();
        tap(detail.findViewById(R.id.txtGeoBlocking));
        View geo = fragment(main, "SelectGeoBlockingFragment").getView();
        // The geo list has no "All countries" entry.
        assertNull(textIn(geo, "All countries"));
        tap(textIn(geo, "Done"));
        // Done with no country chosen is refused, and the toast is read at once with no wait.
        assertEquals("Please select a country", toast());
        tap(textIn(geo, "India"));
        tap(textIn(geo, "Done"));
        tap(detail.findViewById(R.id.txtGeoBlocking));
        View again = fragment(main, "SelectGeoBlockingFragment").getView();
        // The dot is looked up in the parent of the country's text, so the row must keep the text
        // and selectedDot as siblings. India stays marked when the screen is reopened, and Canada
        // does not.
        assertTrue(((View) textIn(again, "India").getParent()).findViewById(R.id.selectedDot).isShown());
        assertFalse(((View) textIn(again, "Canada").getParent()).findViewById(R.id.selectedDot).isShown());

        back(main);
        // The first back closes the reopened geo screen and the second closes the detail screen.
        back(main);
        assertNull(fragment(main, "UploadVideoDetailFragment"));
        // The upload view is still held and stays usable. The detail screen opens with no wait.
        tap(upload.findViewById(R.id.btnUploadVideo));
        assertNotNull(fragment(main, "UploadVideoDetailFragment"));
        // The count is still 2 (1 before, 2 after the first upload), so the second tap must not
        // send the video again.
        assertEquals(2, api("channel_videos", "s", mySession(), "channel_id", "1").getJSONArray("data").length());
    }

    @Test
    public void uploadScreensSurviveARecreateOfTheApp() throws Exception {
        Activity main = home();
        tap(fragment(main, "HomeFragment").getView().findViewById(R.id.btnUploadVideo));
        View upload = fragment(main, "UploadVideoFragment").getView();
        tap(upload.findViewById(R.id.btnSelectVideo));
        pickVideo(main);
        tap(upload.findViewById(R.id.btnUploadVideo));
        waitFor(() -> fragment(main, "UploadVideoDetailFragment") != null);
        tap(fragment(main, "UploadVideoDetailFragment").getView().findViewById(R.id.txtGeoBlocking));
        assertNotNull(textIn(fragment(main, "SelectGeoBlockingFragment").getView(), "India"));
        Activity again = recreate(main);
        // The recreated activity must show Home's scroll view. The geo selection screen must not
        // come back.
        waitFor(() -> fragment(again, "HomeFragment").getView().findViewById(R.id.nestedScroll).isShown());
        assertNull(fragment(again, "SelectGeoBlockingFragment"));
    }

    /** Answers the picker as the system does: the chooser hands sample.mp4 to PickerActivity, whose result goes to MainActivity. */
    private static void pickVideo(Activity main) throws Exception {
        // The caller must have tapped btnSelectVideo just before this. Otherwise no intent for a
        // result is pending, and taking it throws.
        Intent toPicker = shadowOf(main).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, toPicker).setup().get();
        // The sample is copied into the cache dir, replacing any earlier copy, so the file Uri
        // handed to the picker points at a real file.
        File chosen = new File(context().getCacheDir(), "sample.mp4");
        Files.copy(Paths.get("stubs/server/media/sample.mp4"), chosen.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The picker's own request, which it started during setup, is answered with RESULT_OK and
        // the file Uri, as a chooser would answer it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(chosen)));
        // The picker must finish once it has handled the pick. Its code and intent are then sent
        // to main as the result of the original intent.
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] download(String url) throws Exception {
        // Reads the whole response body into memory, so the size can be compared directly.
        return new URL(url).openStream().readAllBytes();
    }
}
