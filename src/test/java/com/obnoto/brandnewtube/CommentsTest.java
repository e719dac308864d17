/*
 * Robolectric tests that work the video player's overlays through the UI and then check the
 * results against the test server's API. Small helpers find an overlay by its fragment tag, climb
 * from a text to its list row, type and tap send, and read server-side comment, like and playlist
 * counts through signed-in API calls. Content loads asynchronously, so each test opens a video and
 * waits until the overlay and its seeded text are present before touching any row. Some tests
 * reset the server or recreate the activity partway through, to check that lists refresh and
 * panels come back.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoto.brandnewtube.fragments.videoviewfragments.LiveCommentFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.stripe.android.view.CardMultilineWidget;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obnoto.brandnewtube.PlayerTest.api;
import static com.obnoto.brandnewtube.PlayerTest.dialogShows;
import static com.obnoto.brandnewtube.PlayerTest.idleFor;
import static com.obnoto.brandnewtube.PlayerTest.openVideo;
import static com.obnoto.brandnewtube.PlayerTest.player;
import static com.obnoto.brandnewtube.PlayerTest.playerView;
import static com.obnoto.brandnewtube.PlayerTest.textIn;
import static com.obnoto.brandnewtube.PlayerTest.textOf;
import static com.obnoto.brandnewtube.PlayerTest.tinted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's overlays: comments, replies, live chat with donation, and "Add to". */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends AppHarness {

    /**
     * Searches only the player fragment's child fragment manager. It returns null when no fragment
     * has the tag or its view is not created yet, so waitFor conditions can poll it before the
     * overlay is attached.
     */
    private static View overlay(Activity activity, String tag) {
        Fragment fragment = player(activity).getChildFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        // Walks up the parents from the view showing the text until the parent is a RecyclerView,
        // so the result is the whole row and its buttons can be found by id. Callers first wait
        // until the text is shown.
        View view = textIn(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * The field id selects the comment box or the reply box, while both overlays use the same
     * linearSend id for their send button.
     */
    private static void send(View root, int field, String text) {
        ((EditText) root.findViewById(field)).setText(text);
        tap(root.findViewById(R.id.linearSend));
    }

    /**
     * Reads as the demo user. Each entry in "data" carries its text, likes, dislikes and a replies
     * array, which likes() searches.
     */
    private static JSONArray comments(String videoId) throws Exception {
        return api("demo", "demo1234", "comments", "video_id", videoId).getJSONArray("data");
    }

    /** Lets the live chat's one-second refresh run until the text shows (or 10 s have passed). */
    private static boolean chatShows(View chat, String text) throws Exception {
        // Each round advances the scheduler by one second for the chat refresh, lets 200 ms of
        // real time pass, then runs whatever was posted. There are at most 10 rounds, and the loop
        // stops early once the text shows, so the result repeats the lookup.
        for (int i = 0; i < 10 && textIn(chat, text) == null; i++) {
            idleFor(1000);
            Thread.sleep(200);
            idleFor(0);
        }
        return textIn(chat, text) != null;
    }

    // ---- what the user does

    @Test
    public void commentsListPostAndLike() throws Exception {
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.relativeComments));
        // The overlay is attached before its list loads, so the wait needs both conditions.
        waitFor(() -> overlay(activity, "CommentFragment") != null && textIn(overlay(activity, "CommentFragment"), "A classic, still great.") != null);
        View comments = overlay(activity, "CommentFragment");
        View classic = row(comments, "A classic, still great.");
        // The seeded comment by bob starts with one like and one reply.
        assertEquals("bob", textOf(classic, R.id.txtUserName));
        assertEquals("1", textOf(classic, R.id.txtCommentLikeCount));
        assertEquals("1", textOf(classic, R.id.txtReplayCount));

        // Text of only spaces is refused with a dialog.
        send(comments, R.id.edtComment, "   ");
        assertTrue(dialogShows("Please enter comment"));
        send(comments, R.id.edtComment, "Nice one");
        waitFor(() -> textIn(comments.findViewById(R.id.rvComments), "Nice one") != null);
        // The posted comment is stored on the server under video id "1", which is the id this test
        // uses for Big Buck Bunny.
        assertTrue(comments("1").toString().contains("\"text\":\"Nice one\""));

        tap(row(comments, "A classic, still great.").findViewById(R.id.linearLike));
        View liked = row(comments, "A classic, still great.");
        // The like count goes from 1 to 2 and the icon takes the primary colour as soon as the tap
        // is handled; the server's count is awaited separately below.
        assertEquals("2", textOf(liked, R.id.txtCommentLikeCount));
        assertTrue(tinted(liked.findViewById(R.id.imgLike), R.color.colorPrimary));
        waitFor(() -> likes("1", "A classic, still great.", "likes") == 2);
        // Disliking after a like sets dislikes to 1 and brings the server's likes back to 1, so a
        // dislike replaces the earlier like.
        tap(row(comments, "A classic, still great.").findViewById(R.id.linearDislike));
        assertEquals("1", textOf(row(comments, "A classic, still great."), R.id.txtCommentDislikeCount));
        waitFor(() -> likes("1", "A classic, still great.", "dislikes") == 1);
        assertEquals(1, likes("1", "A classic, still great.", "likes"));
    }

    @Test
    public void refreshAfterTheCommentsOrRepliesWentAwayShowsNone() throws Exception {
        // The countdown video starts with no comments in the seed, which is what lets the emptied
        // list be checked after the server reset.
        Activity activity = openVideo("Test pattern countdown");
        View v = playerView(activity);
        tap(v.findViewById(R.id.relativeComments));
        waitFor(() -> overlay(activity, "CommentFragment") != null);
        View comments = overlay(activity, "CommentFragment");
        RecyclerView list = comments.findViewById(R.id.rvComments);
        send(comments, R.id.edtComment, "Nice one");
        waitFor(() -> textIn(list, "Nice one") != null);
        // the server is back to its seed, without the comment (and the session)
        server.reset();
        // The reset drops the session as well, so the test signs in again before refreshing.
        signIn("demo", "demo1234");
        LibraryAndChannelTest.pullToRefresh(comments.findViewById(R.id.swipeToRefreshComment));
        // After the pull-to-refresh the list must end up empty: the rows shown before the reset
        // must not stay on screen.
        waitFor(() -> list.getChildCount() == 0);

        tap(comments.findViewById(R.id.imgClose));
        // Repeats the same check for replies, this time on a Sintel comment.
        tap(activity, "Sintel");
        waitFor(() -> textOf(v, R.id.txtTitle).equals("Sintel"));
        tap(v.findViewById(R.id.relativeComments));
        waitFor(() -> overlay(activity, "CommentFragment") != null && textIn(overlay(activity, "CommentFragment"), "That ending though.") != null);
        tap(row(overlay(activity, "CommentFragment"), "That ending though.").findViewById(R.id.linearReplay));
        waitFor(() -> overlay(activity, "CommentReplayFragment") != null);
        View replies = overlay(activity, "CommentReplayFragment");
        send(replies, R.id.edtCommentReply, "Agreed!");
        waitFor(() -> textIn(replies.findViewById(R.id.rvReplies), "Agreed!") != null);
        server.reset();
        signIn("demo", "demo1234");
        LibraryAndChannelTest.pullToRefresh(replies.findViewById(R.id.swipeToRefresh));
        // Once the reply list is refreshed against the reset server, the posted reply must be
        // gone.
        waitFor(() -> textIn(replies, "Agreed!") == null);
    }

    @Test
    public void playerAndItsPanelsComeBackAfterRecreation() throws Exception {
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.relativeComments));
        waitFor(() -> overlay(activity, "CommentFragment") != null && textIn(overlay(activity, "CommentFragment"), "A classic, still great.") != null);
        tap(row(overlay(activity, "CommentFragment"), "A classic, still great.").findViewById(R.id.linearReplay));
        waitFor(() -> overlay(activity, "CommentReplayFragment") != null);
        // The activity is recreated while the replies panel is open, and the player must reload
        // the same video.
        Activity again = recreate(activity);
        waitFor(() -> "Big Buck Bunny".equals(textOf(playerView(again), R.id.txtTitle)));

        // Opening the live video in the recreated activity brings up the chat by itself, under the
        // same "CommentFragment" tag.
        tap(again, "Live: test pattern stream");
        waitFor(() -> overlay(again, "CommentFragment") != null && textIn(overlay(again, "CommentFragment"), "Testing the live chat") != null);
        Activity third = recreate(again);
        // After a second recreation, the live video, its chat overlay and the chat's content must
        // all be back.
        waitFor(() -> "Live: test pattern stream".equals(textOf(playerView(third), R.id.txtTitle))
                && overlay(third, "CommentFragment") != null && textIn(overlay(third, "CommentFragment"), "Testing the live chat") != null);
    }

    /** The server's count (key) for the comment or reply with this text. */
    private static int likes(String videoId, String text, String key) {
        // Searches the top-level comments first, then each comment's replies, and returns -1 when
        // no text matches. Replies use their own keys, such as "reply_likes". Any failure is
        // rethrown as an AssertionError, so callers inside waitFor conditions need not handle
        // checked exceptions, and a failed API call fails the test.
        try {
            JSONArray list = comments(videoId);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("text").equals(text)) return list.getJSONObject(i).getInt(key);
            }
            for (int i = 0; i < list.length(); i++) {
                JSONArray replies = list.getJSONObject(i).getJSONArray("replies");
                for (int j = 0; j < replies.length(); j++) {
                    if (replies.getJSONObject(j).getString("text").equals(text)) return replies.getJSONObject(j).getInt(key);
                }
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void repliesOpenPostAndLike() throws Exception {
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.relativeComments));
        waitFor(() -> overlay(activity, "CommentFragment") != null && textIn(overlay(activity, "CommentFragment"), "A classic, still great.") != null);
        View comments = overlay(activity, "CommentFragment");
        tap(row(comments, "A classic, still great.").findViewById(R.id.linearReplay));
        waitFor(() -> overlay(activity, "CommentReplayFragment") != null
                && textIn(overlay(activity, "CommentReplayFragment"), "Thanks for watching!") != null);
        View replies = overlay(activity, "CommentReplayFragment");
        // The seeded reply is by alice.
        assertEquals("alice", textOf(row(replies, "Thanks for watching!"), R.id.txtUserName));

        // An empty reply is refused with its own message.
        send(replies, R.id.edtCommentReply, "");
        assertTrue(dialogShows("Please enter comment reply"));
        send(replies, R.id.edtCommentReply, "Agreed!");
        waitFor(() -> textIn(replies.findViewById(R.id.rvReplies), "Agreed!") != null);

        // the comment itself, at the top: the list below follows
        Fragment replay = player(activity).getChildFragmentManager().findFragmentByTag("CommentReplayFragment");
        // The comment's own like button sits in the reply fragment's header, so it is read from
        // the fragment's fields rather than from a list row.
        tap((View) PlayerTest.field(replay, "linearLike"));
        assertEquals("2", ((TextView) PlayerTest.field(replay, "txtCommentLikeCount")).getText().toString());
        // The like also shows in the comments list underneath, and the server records 2 likes.
        assertEquals("2", textOf(row(comments, "A classic, still great."), R.id.txtCommentLikeCount));
        waitFor(() -> likes("1", "A classic, still great.", "likes") == 2);

        tap(row(replies, "Thanks for watching!").findViewById(R.id.linearLike));
        // Liking the reply takes its count from 0 to 1, and the server stores it under
        // "reply_likes".
        waitFor(() -> "1".equals(textOf(row(replies, "Thanks for watching!"), R.id.txtCommentLikeCount)));
        waitFor(() -> likes("1", "Thanks for watching!", "reply_likes") == 1);
        // Disliking the reply puts the shown like count back to 0 and records one "reply_dislikes"
        // on the server.
        tap(row(replies, "Thanks for watching!").findViewById(R.id.linearDislike));
        waitFor(() -> "0".equals(textOf(row(replies, "Thanks for watching!"), R.id.txtCommentLikeCount)));
        waitFor(() -> likes("1", "Thanks for watching!", "reply_dislikes") == 1);
    }

    @Test
    public void liveChatOpensByItselfAndRefreshesEverySecond() throws Exception {
        Activity activity = openVideo("Live: test pattern stream");
        waitFor(() -> overlay(activity, "CommentFragment") != null && textIn(overlay(activity, "CommentFragment"), "Testing the live chat") != null);
        // The live video's chat is registered under the same tag as ordinary comments but is a
        // LiveCommentFragment.
        assertTrue(player(activity).getChildFragmentManager().findFragmentByTag("CommentFragment") instanceof LiveCommentFragment);
        View chat = overlay(activity, "CommentFragment");

        // Another user posts straight through the API, so the message can only reach the screen
        // through the chat's periodic refresh.
        api("alice", "alice1234", "live_chat", "function", "send", "video_id", "5", "group_name", "liveTestStream5", "message", "Hello from alice");
        assertTrue(chatShows(chat, "Hello from alice"));

        // A single space is refused just as in ordinary comments.
        send(chat, R.id.edtComment, " ");
        assertTrue(dialogShows("Please enter comment"));
        send(chat, R.id.edtComment, "Hi from demo");
        // The field is cleared at once, but the message appears only after a later refresh.
        assertEquals("", ((EditText) chat.findViewById(R.id.edtComment)).getText().toString());
        assertNull(textIn(chat, "Hi from demo"));
        assertTrue(chatShows(chat, "Hi from demo"));
        // Three more seconds of refreshes must leave exactly three items: the seeded message,
        // alice's and demo's, with no duplicates.
        idleFor(3000);
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.rvComments)).getAdapter().getItemCount());
    }

    @Test
    public void donationStaysUnpaidAndShowsTheBillingError() throws Exception {
        Activity activity = openVideo("Live: test pattern stream");
        waitFor(() -> overlay(activity, "CommentFragment") != null);
        tap(overlay(activity, "CommentFragment").findViewById(R.id.imgDonate));
        // The donate tap opens the amount dialog, which is the latest dialog at this point.
        Dialog amount = ShadowDialog.getLatestDialog();
        EditText edtDonation = amount.findViewById(R.id.edtDonation);
        // With 900 entered, tapping btnDelete leaves the amount at 500 and opens the payment
        // dialog.
        edtDonation.setText("900");
        tap(amount.findViewById(R.id.btnDelete));
        assertEquals("500", edtDonation.getText().toString());
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(payment.isShowing());
        CardMultilineWidget card = payment.findViewById(R.id.cardInputWidget);

        // This card number differs from the one used below only in its last digit, and it is
        // refused before any server call with "Please check card details".
        card.setCardNumber("4242424242424241");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        tap(payment.findViewById(R.id.btnPurchase));
        assertTrue(dialogShows("Please check card details"));

        // With the corrected number the request reaches the server, which declines it. The payment
        // dialog stays open and the donation stays unpaid.
        card.setCardNumber("4242424242424242");
        tap(payment.findViewById(R.id.btnPurchase));
        waitFor(() -> dialogShows("Payment declined: this server takes no payments"));
        assertTrue(payment.isShowing());
    }

    @Test
    public void addToPlaylistWatchLaterAndCreate() throws Exception {
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.linearAdd));
        waitFor(() -> overlay(activity, "AddToPlaylistFragment") != null && textIn(overlay(activity, "AddToPlaylistFragment"), "Maybe later") != null);
        View add = overlay(activity, "AddToPlaylistFragment");
        // The privacy icon in each row is checked by the drawable resource it was created from:
        // public for Favourites, a lock for Maybe later.
        assertEquals(R.drawable.ic_baseline_public_24, shadowOf(((ImageView) row(add, "Favourites").findViewById(R.id.imgPrivacy)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_baseline_lock_24, shadowOf(((ImageView) row(add, "Maybe later").findViewById(R.id.imgPrivacy)).getDrawable()).getCreatedFromResId());

        // Tapping a playlist adds the video, shows a confirmation and closes the overlay. The
        // server's private playlist then holds the video exactly once.
        tap(textIn(add, "Maybe later"));
        waitFor(() -> text(activity, "Added to Maybe later") != null);
        assertNull(overlay(activity, "AddToPlaylistFragment"));
        assertEquals(1, inList("demoPrivate01", "bbbOpenMovie01x"));
        idleFor(2000);

        tap(playerView(activity).findViewById(R.id.linearAdd));
        waitFor(() -> overlay(activity, "AddToPlaylistFragment") != null);
        tap(overlay(activity, "AddToPlaylistFragment").findViewById(R.id.linearWatchLater));
        waitFor(() -> text(activity, "Added to watch later") != null);
        // The first watch-later entry on the server must be video id 1.
        assertEquals(1, api("demo", "demo1234", "watch_later").getJSONArray("data").getJSONObject(0).getJSONObject("video").getInt("id"));

        tap(playerView(activity).findViewById(R.id.linearAdd));
        waitFor(() -> overlay(activity, "AddToPlaylistFragment") != null && textIn(overlay(activity, "AddToPlaylistFragment"), "Maybe later") != null);
        View again = overlay(activity, "AddToPlaylistFragment");
        // A playlist created from the dialog appears in the overlay that is still open, without
        // reopening it.
        tap(again.findViewById(R.id.btnCreate));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edtPlaylist)).setText("Road trips");
        tap(create.findViewById(R.id.btnCreate));
        waitFor(() -> textIn(again, "Road trips") != null);
    }

    @Test
    public void addToPlaylistRecreatedAddsTheSameVideo() throws Exception {
        // The overlay is recreated while open and must still add the same video, and only once.
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.linearAdd));
        waitFor(() -> overlay(activity, "AddToPlaylistFragment") != null);
        Activity again = recreate(activity);
        waitFor(() -> overlay(again, "AddToPlaylistFragment") != null && textIn(overlay(again, "AddToPlaylistFragment"), "Maybe later") != null);
        tap(textIn(overlay(again, "AddToPlaylistFragment"), "Maybe later"));
        waitFor(() -> text(again, "Added to Maybe later") != null);
        assertEquals(1, inList("demoPrivate01", "bbbOpenMovie01x"));
    }

    /**
     * Counts every matching entry rather than just checking presence, so a duplicate shows as a
     * count above 1 and an absent video shows as 0.
     */
    private static int inList(String listId, String videoId) throws Exception {
        JSONArray list = api("demo", "demo1234", "playlist_detail", "list_id", listId).getJSONArray("data");
        int count = 0;
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("video_id").equals(videoId)) count++;
        }
        return count;
    }

    // ---- rules and error paths

    @Test
    public void addToRefusalsShowTheirMessage() throws Exception {
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.linearAdd));
        waitFor(() -> overlay(activity, "AddToPlaylistFragment") != null && textIn(overlay(activity, "AddToPlaylistFragment"), "Favourites") != null);
        View add = overlay(activity, "AddToPlaylistFragment");
        tap(add.findViewById(R.id.btnCreate));
        Dialog create = ShadowDialog.getLatestDialog();
        // An empty playlist name is refused, and the create dialog stays open.
        tap(create.findViewById(R.id.btnCreate));
        assertTrue(dialogShows("Please enter playlist name"));
        assertTrue(create.isShowing());
        tap(create.findViewById(R.id.btnCancel));

        // Adding a video that is already in the playlist shows a message, and the server still
        // holds it once.
        tap(textIn(add, "Favourites"));
        waitFor(() -> text(activity, "This video is already in Favourites") != null);
        assertEquals(1, inList("demoFavourite", "bbbOpenMovie01x"));
    }

    @Test
    public void refusedCommentAndReplyShowFail() throws Exception {
        Activity activity = openVideo("Big Buck Bunny");
        tap(playerView(activity).findViewById(R.id.relativeComments));
        waitFor(() -> overlay(activity, "CommentFragment") != null && textIn(overlay(activity, "CommentFragment"), "A classic, still great.") != null);
        View comments = overlay(activity, "CommentFragment");
        tap(row(comments, "A classic, still great.").findViewById(R.id.linearReplay));
        waitFor(() -> overlay(activity, "CommentReplayFragment") != null);
        View replies = overlay(activity, "CommentReplayFragment");

        // the session ends elsewhere: the server refuses both
        PlayerTest.post(ApiHelper.LOGOUT, "s", SecurePreferences.getStringPreference(activity, "session_id"));
        send(replies, R.id.edtCommentReply, "Agreed!");
        waitFor(() -> dialogShows("Fail"));
        // A refused reply keeps the typed text in the field.
        assertEquals("Agreed!", ((EditText) replies.findViewById(R.id.edtCommentReply)).getText().toString());
        tap(replies.findViewById(R.id.linearBack));
        idleFor(2500);
        send(comments, R.id.edtComment, "Nice one");
        waitFor(() -> dialogShows("Fail"));
        // The refused comment is not stored: video 1 still has only its seeded comment.
        assertEquals(1, comments("1").length());
    }
}
