/*
 * Drives the search tab, the articles tab and My Articles by tapping through the app under
 * Robolectric. Each test then checks the screens and, through api calls made with mySession(),
 * what the server stored. Each test starts either from home() or from signIn followed by
 * Start.launchApp(), and uses the HomeFeedTest helpers to find fragments, count list rows and
 * switch the network with online(). The tab behind img_article is the one that opens
 * SearchFragment, and the tab behind img_search opens ArticleFragment. The article helper reads
 * the server's copy of an article, so each like or dislike tap is checked both on screen and on
 * the server.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obnoto.brandnewtube.HomeFeedTest.api;
import static com.obnoto.brandnewtube.HomeFeedTest.back;
import static com.obnoto.brandnewtube.HomeFeedTest.fragment;
import static com.obnoto.brandnewtube.HomeFeedTest.home;
import static com.obnoto.brandnewtube.HomeFeedTest.list;
import static com.obnoto.brandnewtube.HomeFeedTest.mySession;
import static com.obnoto.brandnewtube.HomeFeedTest.online;
import static com.obnoto.brandnewtube.HomeFeedTest.rows;
import static com.obnoto.brandnewtube.HomeFeedTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The search tab, the articles tab and My Articles. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndArticlesTest extends AppHarness {

    @Test
    public void searchTabListsCategoriesFindsVideosAndPlaysOne() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.img_article));
        View search = fragment(main, "SearchFragment").getView();
        // Before any search, the category list must hold exactly 7 rows. Tapping Music must open
        // CategoriesVideoFragment, and its list must include Tears of Steel.
        assertEquals(7, rows(search, R.id.rvCategories));
        tap(textIn(search.findViewById(R.id.rvCategories), "Music"));
        assertTrue(shown(list(main, "CategoriesVideoFragment", R.id.rvCategoriesVideos, 1)).contains("Tears of Steel"));
        back(main);

        // The query "tears of" must give exactly 2 rows: the film and the live watch party. The
        // wait also requires the results list to be visible, because the no-match test expects it
        // hidden.
        search(search, "tears of");
        View results = search.findViewById(R.id.rvSearch);
        waitFor(() -> results.isShown() && rows(search, R.id.rvSearch) == 2);
        assertTrue(shown(results).contains("Live: Tears of Steel watch party"));
        tap(textIn(results, "Tears of Steel"));
        // The wait only needs some fragment in fragment_player_holder. The next line checks by
        // name that it is FullVideoViewFragment.
        waitFor(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder) != null);
        assertNotNull(fragment(main, "FullVideoViewFragment"));
    }

    @Test
    public void searchChecksItsQueryAndTellsWhenNothingMatches() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.img_article));
        View search = fragment(main, "SearchFragment").getView();
        // An empty query must be refused with its own message before any length check.
        search(search, "");
        waitFor(() -> text(main, "Please enter search word") != null);
        // " abc " is 5 characters with its spaces but 3 without them, so the expected "Minimum 4"
        // message means the app must count after trimming.
        search(search, " abc ");
        waitFor(() -> text(main, "Minimum 4 character required") != null);
        // "zzzz" is exactly 4 characters, so it passes the length check but matches nothing. Both
        // the category list and the results list must then be hidden behind the no-result text.
        search(search, "zzzz");
        waitFor(() -> textIn(search, "No result found") != null);
        assertFalse(search.findViewById(R.id.rvCategories).isShown());
        assertFalse(search.findViewById(R.id.rvSearch).isShown());
        // "bunny" passes both input checks, so the only thing that can refuse it here is the
        // missing connection.
        online(false);
        search(search, "bunny");
        waitFor(() -> text(main, "Please check internet connection") != null);
    }

    @Test
    public void searchOpensBeforeHomeEverLoaded() throws Exception {
        signIn("demo", "demo1234");
        // The app is launched while offline, so the home feed cannot load. Opening search must
        // then give 0 category rows rather than fail, and a search made after going back online
        // must still work.
        online(false);
        Activity main = Start.launchApp();
        tap(main.findViewById(R.id.img_article));
        View search = fragment(main, "SearchFragment").getView();
        assertEquals(0, rows(search, R.id.rvCategories));
        online(true);
        search(search, "bunny");
        waitFor(() -> rows(search, R.id.rvSearch) == 1);
        assertTrue(shown(search).contains("Big Buck Bunny"));
    }

    @Test
    public void articlesTabAndMyArticlesOpenArticlesWhoseLikesToggle() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.img_search));
        // The articles list must reach 3 rows. The tapped film article is the one article(1) reads
        // from the server.
        View articles = list(main, "ArticleFragment", R.id.rvList, 3);
        assertTrue(shown(articles).contains("Setting up your first live stream"));
        tap(textIn(articles, "How we made a short film in a month"));
        waitFor(() -> fragment(main, "ArticlesDetailFragment") != null);
        View detail = fragment(main, "ArticlesDetailFragment").getView();
        assertEquals("Film & Animation", label(detail, R.id.txtCategory));
        assertEquals("1", label(detail, R.id.txtLikeCount));

        // The like count changes on the tap itself (1 to 2) with no wait, while the server's liked
        // flag is polled because it is updated afterwards.
        tap(detail.findViewById(R.id.linearLike));
        assertEquals("2", label(detail, R.id.txtLikeCount));
        waitFor(() -> article(1).optInt("liked") == 1);
        // A dislike on a liked article replaces the like. Likes go from 2 back to 1 and dislikes
        // from 0 to 1, and the server ends with liked 0 and likes back at 1.
        tap(detail.findViewById(R.id.linearDislike));
        assertEquals("1", label(detail, R.id.txtLikeCount));
        assertEquals("1", label(detail, R.id.txtDislikeCount));
        waitFor(() -> article(1).optInt("disliked") == 1);
        assertEquals(0, article(1).getInt("liked"));
        assertEquals(1, article(1).getInt("likes"));
        back(main);

        // My Articles lists only demo's own article
        tap(main.findViewById(R.id.img_lib));
        tap(main, "My Articles");
        View mine = list(main, "MyArticlesFragment", R.id.rvMyArticles, 1);
        waitFor(() -> textIn(mine, "Welcome to the demo channel") != null);
        assertFalse(shown(mine).contains("Setting up your first live stream"));
        tap(textIn(mine, "Welcome to the demo channel"));
        // Any ArticlesDetailFragment is not enough here; the header must name the tapped article,
        // so the wait lasts until the screen shows the right one.
        waitFor(() -> fragment(main, "ArticlesDetailFragment") != null
                && "Welcome to the demo channel".equals(label(fragment(main, "ArticlesDetailFragment").getView(), R.id.txtHeader)));
    }

    @Test
    public void myArticlesOfAUserWithoutArticlesIsEmpty() throws Exception {
        // carol has no articles of her own. The screen must show the empty-state text and hide the
        // list.
        signIn("carol", "carol1234");
        Activity main = Start.launchApp();
        tap(main.findViewById(R.id.img_lib));
        tap(main, "My Articles");
        waitFor(() -> fragment(main, "MyArticlesFragment") != null
                && textIn(fragment(main, "MyArticlesFragment").getView(), "No articles found") != null);
        assertFalse(fragment(main, "MyArticlesFragment").getView().findViewById(R.id.rvMyArticles).isShown());
    }

    @Test
    public void articleLikeAndDislikeUndoOnASecondTap() throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.img_search));
        // article(2) is this live-stream article. Each of the four taps is checked by its toast,
        // then by the server flag.
        tap(textIn(list(main, "ArticleFragment", R.id.rvList, 3), "Setting up your first live stream"));
        waitFor(() -> fragment(main, "ArticlesDetailFragment") != null);
        View detail = fragment(main, "ArticlesDetailFragment").getView();
        tap(detail.findViewById(R.id.linearDislike));
        waitFor(() -> text(main, "Added to dislike") != null);
        waitFor(() -> article(2).optInt("disliked") == 1);
        // A second tap on the same button undoes the first, both on screen (the count goes back to
        // "0") and on the server (disliked goes back to 0).
        tap(detail.findViewById(R.id.linearDislike));
        waitFor(() -> text(main, "Removed from dislike") != null);
        assertEquals("0", label(detail, R.id.txtDislikeCount));
        waitFor(() -> article(2).optInt("disliked") == 0);
        tap(detail.findViewById(R.id.linearLike));
        waitFor(() -> text(main, "Added to like") != null);
        waitFor(() -> article(2).optInt("liked") == 1);
        tap(detail.findViewById(R.id.linearLike));
        waitFor(() -> text(main, "Removed from like") != null);
        assertEquals("0", label(detail, R.id.txtLikeCount));
        waitFor(() -> article(2).optInt("liked") == 0);
        // A sum of 0 shows that the server kept no like or dislike from the four taps.
        assertEquals(0, article(2).getInt("likes") + article(2).getInt("dislikes"));
    }

    /**
     * Sets the text and taps the search icon, so the app runs its own checks on whatever text is
     * set, including an empty string.
     */
    private static void search(View search, String query) {
        ((EditText) search.findViewById(R.id.edtSearch)).setText(query);
        tap(search.findViewById(R.id.imgSearch));
    }

    private static String label(View root, int id) {
        // Throws NullPointerException if the id is not under root, and ClassCastException if the
        // view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The article with this id as the server now holds it for demo. */
    private static JSONObject article(int id) {
        try {
            // Fetches the whole article list for the session and scans it in order. It returns the
            // first entry with a matching id, or null when there is none; callers call optInt
            // straight on the result.
            JSONArray all = api("articles", "s", mySession()).getJSONArray("data");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getInt("id") == id) return all.getJSONObject(i);
            }
            return null;
        } catch (Exception e) {
            // Checked exceptions from the fetch or the JSON parsing become an AssertionError. The
            // helper can then be called inside the waitFor lambdas with no throws clause, and a
            // failed fetch fails the test.
            throw new AssertionError(e);
        }
    }
}
