/*
 * Robolectric tests that drive the app's login and main screens the way a user would, then check
 * the result both on screen and on the harness's server. Each test launches through
 * Start.launchApp, fills fields with type and presses with tap. It uses waitFor to poll until an
 * asynchronous answer has changed the UI, and next launches whatever activity the screen asked to
 * start. Sign-in state and the chosen theme live in SecurePreferences and ThemePreferences, so
 * values saved before Start.launchApp carry into the screens it opens. The api helper posts
 * straight to ApiHelper.BASE_URL as a second device, to set up extra sessions and to confirm what
 * the server stored or refused.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obnoto.brandnewtube.activity.LoginActivity;
import com.obnoto.brandnewtube.activity.MainActivity;
import com.obnoto.brandnewtube.activity.SplashActivity;
import com.obnoto.brandnewtube.fragments.main_fragments.ArticleFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.HomeFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.LibraryFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.ProfileFragment;
import com.obnoto.brandnewtube.fragments.main_fragments.SearchFragment;
import com.obnoto.brandnewtube.fragments.profile.SettingsFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.ThemePreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-up, sign-in, forgot password, the main tabs, Back, theme, logout and sessions. */
@RunWith(RobolectricTestRunner.class)
public class AuthAndNavigationTest extends AppHarness {

    // ---- what the user does

    @Test
    public void signUpCreatesTheAccountAndOpensHome() throws Exception {
        // The launch lands on the login screen here, and its "Sign Up" text switches to the
        // registration form.
        Activity login = Start.launchApp();
        tap(login, "Sign Up");
        type(login, R.id.edtUserNameSignUp, "newbie");
        type(login, R.id.edtPasswordSignUp, "secret99");
        // The confirmation differs from the password by one character, so the first submit must
        // stop at the mismatch message.
        type(login, R.id.edtConfirmPasswordSignUp, "secret98");
        type(login, R.id.edtEmail, "newbie@example.com");
        tap(login.findViewById(R.id.btnSignUp));
        shows(login, "Password does not match");
        type(login, R.id.edtConfirmPasswordSignUp, "secret99");
        // Tapping the age field opens a chooser in which "25" and then "Female" are picked; the
        // assertion after it checks that the chosen age was written back into the field.
        tap(login.findViewById(R.id.edtAge));
        tap(login, "25");
        tap(login, "Female");
        assertEquals("25", ((EditText) login.findViewById(R.id.edtAge)).getText().toString());
        tap(login.findViewById(R.id.btnSignUp));
        assertHome(next(login));
        // A fresh login from outside the app reads back the stored account: "Female" is expected
        // stored as lowercase "female", and the age as the number 25.
        JSONObject user = api("login", "username", "newbie", "password", "secret99").getJSONObject("data");
        assertEquals("newbie@example.com", user.getString("email"));
        assertEquals("female", user.getString("gender"));
        assertEquals(25, user.getInt("age"));
    }

    @Test
    public void signInRefusesAWrongPasswordThenOpensHome() throws Exception {
        Activity login = Start.launchApp();
        type(login, R.id.edtUserName, "alice");
        type(login, R.id.editPassword, "alice0000");
        tap(login.findViewById(R.id.btnSignIn));
        shows(login, "Wrong username or password");
        // A refused sign-in must start no activity. peekNextStartedActivity leaves the queue
        // untouched, so the later signInOnScreen call still sees only its own start.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertHome(signInOnScreen(login, "alice", "alice1234"));
        // The signed-in user's short name is expected to be saved in SecurePreferences under
        // "user_short_name".
        assertEquals("alice", SecurePreferences.getStringPreference(context(), "user_short_name"));
    }

    @Test
    public void forgotPasswordCodeSetsANewPassword() throws Exception {
        AppCompatActivity login = (AppCompatActivity) Start.launchApp();
        type(login, R.id.edtUserName, "demo");
        tap(login, "Forgot password?");
        shows(login, "Enter the 4-digit code we sent you.");
        // The code is read from the server, since the screen only asks for it.
        String code = server.lastResetCode("demo");
        // Builds a code that is certainly wrong: one more than the real code, wrapped to four
        // digits. For example, "0420" gives "0421", and "9999" gives 10000 % 10000, padded to
        // "0000".
        enterCode(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tap(login, "Submit");
        waitFor(() -> "Wrong code".equals(toastText(login)));
        // A wrong code must not advance to the new-password fragment.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("NewPasswordFragment"));
        enterCode(login, code);
        tap(login, "Submit");
        shows(login, "Change password");
        type(login, R.id.edtPassword, "fresh123");
        type(login, R.id.edtConfirmPassword, "fresh123");
        tap(login, "Change password");
        waitFor(() -> "Your password was changed".equals(toastText(login)));
        // After the change, the fragments are popped, leaving the plain sign-in form for
        // signInOnScreen.
        waitFor(() -> login.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertHome(signInOnScreen(login, "demo", "fresh123"));
        // The old password must now be refused, which the server reports as api_status "400" in
        // the body.
        assertEquals("400", api("login", "username", "demo", "password", "demo1234").getString("api_status"));
    }

    @Test
    public void tabsOpenTheirScreensHighlightThemselvesAndClearTheBackStack() throws Exception {
        signIn("demo", "demo1234");
        // tabs, around and screens are parallel arrays: index i holds a tab icon, its surrounding
        // layout and the fragment class expected after tapping that icon.
        int[] tabs = {R.id.img_home, R.id.img_search, R.id.img_article, R.id.img_lib, R.id.img_profile};
        int[] around = {R.id.layout_home_around, R.id.layout_search_around, R.id.layout_article_around,
                R.id.layout_lib_around, R.id.layout_profile_around};
        Class<?>[] screens = {HomeFragment.class, ArticleFragment.class, SearchFragment.class, LibraryFragment.class, ProfileFragment.class};
        // Both themes are checked, and the theme is saved before each launch so the new
        // MainActivity reads it.
        for (String theme : new String[]{"light_theme", "dark_theme"}) {
            boolean light = theme.equals("light_theme");
            ThemePreferences.savePreferences(context(), "current_theme", theme);
            AppCompatActivity main = (AppCompatActivity) Start.launchApp();
            homeLoaded(main);
            // Counts down, so the home tab is checked last. Each round starts on home and opens
            // all latest videos to push one back-stack entry, which the tab tap must then clear.
            for (int i = tabs.length - 1; i >= 0; i--) {
                tap(main.findViewById(R.id.img_home));
                tap(main.findViewById(R.id.btnAllLatestVideos));
                assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
                tap(main.findViewById(tabs[i]));
                assertEquals(screens[i], holder(main).getClass());
                assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
                // The profile puts its first tab into its own view when its answer comes: let it come.
                waitFor(() -> holder(main).getClass() != ProfileFragment.class
                        || main.getSupportFragmentManager().findFragmentByTag("VideoChannelFragment") != null);
                // Only the tapped tab's layout gets the active drawable and the others get a
                // transparent ColorDrawable. For example, in the light theme with i = 0, around[0]
                // uses tab_active and around[1] to around[4] are transparent.
                for (int j = 0; j < tabs.length; j++) {
                    Drawable background = main.findViewById(around[j]).getBackground();
                    if (i == j) {
                        // Robolectric's drawable shadow records the resource id the drawable was
                        // inflated from, which tells the light and dark variants apart.
                        assertEquals(light ? R.drawable.tab_active : R.drawable.dark_tab_active, shadowOf(background).getCreatedFromResId());
                    } else {
                        assertEquals(Color.TRANSPARENT, ((ColorDrawable) background).getColor());
                    }
                    // The dark theme tints every icon white; the light theme tints the active icon
                    // colorPrimary and the rest black. The assertion relies on
                    // PorterDuffColorFilter equality, which compares color and mode.
                    int tint = !light ? R.color.white : i == j ? R.color.colorPrimary : R.color.black;
                    assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(main, tint), PorterDuff.Mode.SRC_ATOP),
                            ((ImageView) main.findViewById(tabs[j])).getColorFilter());
                }
            }
        }
    }

    @Test
    public void backPopsCollapsesThePlayerGoesHomeAndExitsOnASecondPress() throws Exception {
        signIn("demo", "demo1234");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        homeLoaded(main);
        FragmentManager fm = main.getSupportFragmentManager();
        // Opening all latest videos pushes one back-stack entry; Back must pop it and leave
        // HomeFragment in the holder.
        tap(main.findViewById(R.id.btnAllLatestVideos));
        assertEquals(1, fm.getBackStackEntryCount());
        back(main);
        assertEquals(0, fm.getBackStackEntryCount());
        assertEquals(HomeFragment.class, holder(main).getClass());

        RecyclerView latest = main.findViewById(R.id.rvLatestVideos);
        // The row is found by walking the list's child views, and a RecyclerView only has children
        // for laid-out rows, so the list is scrolled and the looper idled first.
        latest.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(rowOf(find(latest, "Big Buck Bunny")));
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(main.findViewById(R.id.fragment_player_holder));
        // Tapping a video puts the player fragment into the bottom sheet; the wait lasts until the
        // fragment is in place and the sheet is expanded.
        waitFor(() -> fm.findFragmentByTag("FullVideoViewFragment") != null && sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        // With the player expanded, Back only collapses it: the home screen stays and no exit
        // toast appears.
        back(main);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(HomeFragment.class, holder(main).getClass());
        assertNull(ShadowToast.getLatestToast());
        tap(main.findViewById(R.id.btnAllLatestVideos));
        assertEquals(1, fm.getBackStackEntryCount());
        // With the player collapsed, Back pops the back stack and leaves the sheet collapsed.
        back(main);
        assertEquals(0, fm.getBackStackEntryCount());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

        // From another tab with an empty back stack, Back returns to home without the exit toast.
        tap(main.findViewById(R.id.img_lib));
        back(main);
        assertEquals(HomeFragment.class, holder(main).getClass());
        assertNull(ShadowToast.getLatestToast());

        // On home, Back only warns. The next press comes 3.1 s later (1 s inside back plus 2.1 s),
        // so it is expected to warn again, making two toasts. The third press comes only 1 s after
        // that and finishes the activity.
        back(main);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void themeChoiceRestartsTheAppInItAndSurvivesLogout() throws Exception {
        signIn("demo", "demo1234");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        // Before the light theme is chosen, the window background is expected to resolve to black.
        assertEquals(Color.BLACK, windowBackground(main));
        openSettings(main);
        tap(main, "Theme");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing light and submitting saves the preference and finishes MainActivity. The
        // restart goes through SplashActivity to a MainActivity drawn in the new theme.
        tap(dialog.findViewById(R.id.linearLight));
        tap(dialog.findViewById(R.id.btnSubmit));
        assertEquals("light_theme", ThemePreferences.getStringPreference(context(), "current_theme"));
        assertTrue(main.isFinishing());
        Activity splash = next(main);
        assertEquals(SplashActivity.class, splash.getClass());
        AppCompatActivity restarted = (AppCompatActivity) next(splash);
        assertHome(restarted);
        assertEquals(Color.WHITE, windowBackground(restarted));
        assertEquals(Color.WHITE, restarted.getWindow().getStatusBarColor());

        openSettings(restarted);
        tap(restarted, "Logout");
        // Logout leaves the theme in ThemePreferences, so the login screen is also drawn white.
        Activity login = next(restarted);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(Color.WHITE, windowBackground(login));
        assertEquals("light_theme", ThemePreferences.getStringPreference(context(), "current_theme"));
    }

    @Test
    public void logoutEndsTheSessionClearsPreferencesAndSignInWorksAgain() throws Exception {
        signIn("demo", "demo1234");
        // The session id is kept so that, after logout, the server can be asked whether it still
        // accepts it.
        String session = SecurePreferences.getStringPreference(context(), "session_id");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        openSettings(main);
        tap(main, "Logout");
        Activity login = next(main);
        assertEquals(LoginActivity.class, login.getClass());
        // After logout, the stored session id and user id must read back as empty strings.
        assertEquals("", SecurePreferences.getStringPreference(context(), "session_id"));
        assertEquals("", SecurePreferences.getStringPreference(context(), "user_id"));
        // The server must refuse the ended session with api_status "400".
        assertEquals("400", api("get_settings", "s", session).getString("api_status"));
        assertHome(signInOnScreen(login, "demo", "demo1234"));
    }

    @Test
    public void manageSessionsListsEachSignInAndDeletesThem() throws Exception {
        // A second session for the same user, made as a "Web" sign-in before this device signs in,
        // so the list must show two rows.
        String other = api("login", "username", "demo", "password", "demo1234", "platform", "Web")
                .getJSONObject("data").getString("session_id");
        signIn("demo", "demo1234");
        String mine = SecurePreferences.getStringPreference(context(), "session_id");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        openSettings(main);
        tap(main, "Manage sessions");
        RecyclerView list = main.findViewById(R.id.rvSessions);
        // Waits for both the two rows and the "Web" text, since the next steps find that row by
        // its text.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && text(main, "Web") != null);
        // newest first: this device's sign-in is the later one
        assertNotEquals("Web", ((TextView) list.getChildAt(0).findViewById(R.id.txtDeviceName)).getText().toString());

        // Deleting the other session ends only that one: the server refuses it and still accepts
        // this device's session.
        tap(rowOf(text(main, "Web")).findViewById(R.id.imgDelete));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("400", api("get_settings", "s", other).getString("api_status"));
        assertEquals("200", api("get_settings", "s", mine).getString("api_status"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Deleting this device's own session signs out: the login screen opens, the stored session
        // id is cleared and the server refuses it.
        tap(list.getChildAt(0).findViewById(R.id.imgDelete));
        assertEquals(LoginActivity.class, next(main).getClass());
        assertEquals("", SecurePreferences.getStringPreference(context(), "session_id"));
        assertEquals("400", api("get_settings", "s", mine).getString("api_status"));
    }

    // ---- rules and error paths

    @Test
    public void signInAndSignUpChecksShowTheirMessages() throws Exception {
        Activity login = Start.launchApp();
        // The button is held so each check can press it again after one more field is filled; each
        // press must stop at the first missing field's message.
        View signIn = login.findViewById(R.id.btnSignIn);
        tap(signIn);
        shows(login, "Please enter user name");
        type(login, R.id.edtUserName, "demo");
        tap(signIn);
        shows(login, "Please enter password");
        type(login, R.id.editPassword, "demo1234");
        // A null active network makes the app see no connection. The saved NetworkInfo is put back
        // afterwards so the sign-up part can reach the server.
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(signIn);
        shows(login, "Please check internet connection");
        assertNull(shadowOf(login).peekNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        tap(login, "Sign Up");
        View signUp = login.findViewById(R.id.btnSignUp);
        type(login, R.id.edtUserNameSignUp, "alice");
        type(login, R.id.edtPasswordSignUp, "secret99");
        tap(signUp);
        shows(login, "Please enter confirm password");
        type(login, R.id.edtConfirmPasswordSignUp, "secret99");
        tap(signUp);
        shows(login, "Please select age");
        // Here the age is typed straight into the field instead of going through the chooser.
        type(login, R.id.edtAge, "30");
        tap(signUp);
        shows(login, "Please enter email");
        type(login, R.id.edtEmail, "alice2@example.com");
        tap(signUp);
        // "alice" already has an account (she signs in elsewhere in this class), so with every
        // field filled, the server's refusal is the message shown.
        shows(login, "This username is already taken");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void forgotPasswordErrorsAndResend() throws Exception {
        AppCompatActivity login = (AppCompatActivity) Start.launchApp();
        // With the user name empty, the link must show the missing-name message.
        tap(login, "Forgot password?");
        shows(login, "Please enter user name");
        type(login, R.id.edtUserName, "nobody");
        tap(login, "Forgot password?");
        // An unknown name shows the server's refusal and must not open the code-entry fragment.
        shows(login, "No account has this username or e-mail");
        assertNull(login.getSupportFragmentManager().findFragmentByTag("VerifyOtpFragment"));

        type(login, R.id.edtUserName, "carol");
        tap(login, "Forgot password?");
        shows(login, "Enter the 4-digit code we sent you.");
        // server.reset clears the issued codes, as the null check shows, so the code entered below
        // can only come from "Resend code".
        server.reset();
        assertNull(server.lastResetCode("carol"));
        tap(login, "Resend code");
        waitFor(() -> "Code sent".equals(toastText(login)));
        enterCode(login, server.lastResetCode("carol"));
        tap(login, "Submit");
        shows(login, "Change password");
        // An empty form and then a mismatched pair must each stop with their own message.
        tap(login, "Change password");
        waitFor(() -> "Please enter password".equals(toastText(login)));
        type(login, R.id.edtPassword, "fresh123");
        type(login, R.id.edtConfirmPassword, "fresh124");
        tap(login, "Change password");
        waitFor(() -> "Password does not match".equals(toastText(login)));
        // No change went through, so carol's original password is still accepted.
        assertEquals("200", api("login", "username", "carol", "password", "carol1234").getString("api_status"));
    }

    @Test
    public void manageSessionsOfflineAndAnEndedSession() throws Exception {
        String other = api("login", "username", "demo", "password", "demo1234", "platform", "Web")
                .getJSONObject("data").getString("session_id");
        signIn("demo", "demo1234");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        openSettings(main);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline, opening Manage sessions shows the connection message, and Back leaves the
        // screen before the network is restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(main, "Manage sessions");
        waitFor(() -> "Please check internet connection".equals(toastText(main)));
        back(main);
        shadowOf(connectivity).setActiveNetworkInfo(online);

        tap(main, "Manage sessions");
        RecyclerView list = main.findViewById(R.id.rvSessions);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && text(main, "Web") != null);
        // The Web session is ended directly at the server, so the app's delete finds it gone: it
        // shows "Session not found", keeps both rows and stays open.
        api("logout", "s", other);
        tap(rowOf(text(main, "Web")).findViewById(R.id.imgDelete));
        shows(main, "Session not found");
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void themeDialogRestartsOnlyOnARealChange() throws Exception {
        signIn("demo", "demo1234");
        // Dark is saved before launch so the dialog opens with dark as the current choice.
        ThemePreferences.savePreferences(context(), "current_theme", "dark_theme");
        AppCompatActivity main = (AppCompatActivity) Start.launchApp();
        openSettings(main);
        tap(main, "Theme");
        // Submitting without picking anything is expected to change nothing, and the dialog can
        // then be opened again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        tap(main, "Theme");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A visible viewDark marks dark as the current choice.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewDark).getVisibility());
        // Choosing the theme already in use closes the dialog, but it neither finishes the
        // activity nor changes the saved value.
        tap(dialog.findViewById(R.id.linearDark));
        tap(dialog.findViewById(R.id.btnSubmit));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertEquals("dark_theme", ThemePreferences.getStringPreference(context(), "current_theme"));
    }

    // ---- helpers

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls with the harness's waitFor until text(...) finds a view showing this text, because
     * messages can appear after a server answer.
     */
    private static void shows(Activity activity, String text) throws InterruptedException {
        waitFor(() -> text(activity, text) != null);
    }

    private static void back(Activity activity) {
        activity.onBackPressed();
        // Runs the main looper's pending work and advances its clock by one second. Anything the
        // press posts or schedules within that second has happened before the caller's next
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void enterCode(Activity activity, String code) {
        int[] boxes = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4};
        // Puts one character in each of the four boxes; code must have at least four characters,
        // or substring throws.
        for (int i = 0; i < 4; i++) type(activity, boxes[i], code.substring(i, i + 1));
    }

    /** The activity the given one started (waiting for the server's answer), now started. */
    private static Activity next(Activity activity) throws Exception {
        // Peeking leaves the intent queued so the wait can poll; getNextStartedActivity then takes
        // it off, so each call consumes one started intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Start.start(shadowOf(activity).getNextStartedActivity());
    }

    private static Activity signInOnScreen(Activity login, String user, String password) throws Exception {
        type(login, R.id.edtUserName, user);
        type(login, R.id.editPassword, password);
        tap(login.findViewById(R.id.btnSignIn));
        // Returns only once the form has made the screen start an activity.
        return next(login);
    }

    private static void assertHome(Activity activity) throws Exception {
        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(HomeFragment.class, holder((AppCompatActivity) activity).getClass());
        // Home counts as shown only once its latest-videos list has rows, not merely once the
        // fragment is attached.
        homeLoaded((AppCompatActivity) activity);
    }

    private static void homeLoaded(AppCompatActivity main) throws Exception {
        RecyclerView latest = main.findViewById(R.id.rvLatestVideos);
        // The null check comes first, since getAdapter returns null until an adapter is set.
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
    }

    private static Fragment holder(AppCompatActivity activity) {
        // Returns the fragment currently in the main container, which tells which tab or screen is
        // showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The text of the ToastDialogFrag the screens show, or null. */
    private static String toastText(AppCompatActivity activity) {
        Fragment toast = activity.getSupportFragmentManager().findFragmentByTag("TOAST");
        // Null while the "TOAST" fragment is absent or its view is not yet created; the view
        // itself is taken to be a TextView.
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static int windowBackground(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, a color windowBackground resolves to its ARGB value in
        // value.data. The Color.BLACK and Color.WHITE comparisons need the theme to set it as a
        // plain color.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        return value.data;
    }

    /** Profile tab, its "more" menu, then the menu's Settings item. */
    private static void openSettings(AppCompatActivity main) throws Exception {
        tap(main.findViewById(R.id.img_profile));
        tap(main.findViewById(R.id.layout_more));
        // The menu opens in its own window, so the last window view is taken as the newest and
        // searched for "Settings".
        java.util.List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View row = rowOf(find(windows.get(windows.size() - 1), "Settings"));
        ListView menu = (ListView) row.getParent();
        // performItemClick runs the list's item-click listener, which a click on the row view
        // itself would not reach.
        menu.performItemClick(row, menu.getPositionForView(row), 0);
        // Waits until SettingsFragment fills the main container.
        waitFor(() -> holder(main) instanceof SettingsFragment);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given one, or null. contentEquals compares characters, so styled text matches too.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof ListView)) view = (View) view.getParent();
        // The given view must sit inside a RecyclerView or ListView; the loop stops at that list's
        // direct child, which is the row.
        return view;
    }

    /** Posts a form to the server, as another device would. */
    private static JSONObject api(String endpoint, String... fields) throws Exception {
        // Joins the pairs as name=value with "&" between them, encoding only the values. For
        // example, ("login", "username", "demo", "password", "demo1234") posts
        // "username=demo&password=demo1234" to BASE_URL + "login". fields must have an even
        // length, or fields[i + 1] goes past the end.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiHelper.BASE_URL + endpoint).openConnection();
        // Allowing output makes HttpURLConnection send a POST with the form as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an HTTP error status; the server's own refusals
        // come back in the JSON body as api_status, as the "400" checks show.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
