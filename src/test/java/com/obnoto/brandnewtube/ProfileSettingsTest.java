/*
 * Robolectric tests drive the profile screen and the settings screens reached from its "more"
 * menu, first through the paths a user takes and then through validation and error paths. Each
 * test starts the app with app(), acts on the UI with tap, type and menu helpers, waits for the UI
 * with frames or waitFor, and then checks both the UI and the stub server's state through direct
 * api calls. settings() is the usual way in, and me() and signsIn() read back the server state.
 * Server calls made by the test itself still reach the server after offline(), because several
 * tests read history or sign in after going offline.
 */
package com.obnoto.brandnewtube;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoto.brandnewtube.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


import static com.obnoto.brandnewtube.LibraryAndChannelTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends AppHarness {

    /** Profile's "more" menu, then Settings, once the site settings have come. */
    static View settings(AppCompatActivity main) throws Exception {
        // Reuses the profile fragment if it is already added and opens the profile tab only when
        // it is missing, so this can be called again after a back-stack pop without stacking a
        // second profile.
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        if (profile == null) profile = profile(main);
        tap(profile.getView().findViewById(R.id.layout_more));
        menuItem("Settings");
        View settings = shown(main, "SettingsFragment").getView();
        // "Delete account" is used as the sign that the settings have loaded. It works only while
        // the delete_account site setting is on, so a test that turns it off opens Settings by
        // hand instead.
        frames(() -> textIn(settings, "Delete account") != null);
        return settings;
    }

    /**
     * The cast accepts any TextView subclass, including EditText fields. An id that is not in the
     * layout fails with an exception here instead of failing silently.
     */
    static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /**
     * Channel 1 is treated in these tests as the signed-in demo account, whose username is "demo".
     * The method returns only the "data" object of the reply.
     */
    static JSONObject me() throws Exception {
        return api("channel_info", "channel_id", "1").getJSONObject("data");
    }

    /**
     * True only when api_status is exactly the string "200". Any other status, such as a wrong
     * password, gives false, so tests can assert either outcome.
     */
    static boolean signsIn(String user, String password) throws Exception {
        return api("login", "username", user, "password", password).getString("api_status").equals("200");
    }

    // ---- what the user does

    @Test
    public void profileTabShowsTheUserAndItsFourTabs() throws Exception {
        AppCompatActivity main = app();
        Fragment profile = profile(main);
        View v = profile.getView();
        JSONObject me = me();
        // The name is read straight away, but the upload list is awaited with frames below because
        // it arrives from the network later.
        assertEquals("demo", ((TextView) v.findViewById(R.id.txtChannelName)).getText().toString());
        assertEquals(me.getString("cover"), picture(v.findViewById(R.id.imgPoster)));
        assertEquals(me.getString("avatar"), picture(v.findViewById(R.id.imgProfile)));
        frames(() -> textIn(v, "My first upload") != null);
        // Tabs are indexed from 0. Tab 3 holds the about text, gender and email. The own-profile
        // view must not show the block-user layout.
        tab(profile, 1);
        frames(() -> textIn(v, "Favourites") != null && textIn(v, "Maybe later") != null);
        tab(profile, 2);
        frames(() -> textIn(v, "23 days ago") != null);
        tab(profile, 3);
        frames(() -> textIn(v, "The demo account of the stub server.") != null);
        assertNotNull(textIn(v, "Male"));
        assertNotNull(textIn(v, "demo@example.com"));
        assertFalse(v.findViewById(R.id.linearBlockUser).isShown());
    }

    @Test
    public void profileTabsGoWithTheProfileAndItsScreensSurviveARecreate() throws Exception {
        AppCompatActivity main = app();
        profile(main);
        // After a recreate the channel screen must not come back; only Home is expected. The tap
        // on img_lib below checks that switching tabs does not restore it either.
        AppCompatActivity again = (AppCompatActivity) recreate(main);
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null);
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("VideoChannelFragment"));
        Fragment profile = profile(again);
        frames(() -> textIn(profile.getView(), "My first upload") != null);
        tap(again.findViewById(R.id.img_lib));
        settle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("VideoChannelFragment"));
        tapIn(settings(again), "Edit channel");
        tap(shown(again, "EditProfileFragment").getView().findViewById(R.id.edtCategory));
        shown(again, "SelectMultipleCategoryFragment");
        // The second recreate happens with a deep stack open: settings, edit channel and the
        // category picker. The app is still expected to come back on Home.
        AppCompatActivity third = (AppCompatActivity) recreate(again);
        assertNotNull(shown(third, "HomeFragment"));
    }

    @Test
    public void settingsShowOrHideDeleteAccountAndVerification() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        assertNotNull(textIn(settings, "Delete account"));
        assertNotNull(textIn(settings, "Verification"));
        // The settings are closed and the site settings changed on the server before Settings is
        // opened again, so the new screen must fetch the settings afresh.
        main.getSupportFragmentManager().popBackStack();
        server.siteSetting("delete_account", "off");
        server.siteSetting("verification_badge", "off");
        Fragment profile = shown(main, "ProfileFragment");
        tap(profile.getView().findViewById(R.id.layout_more));
        menuItem("Settings");
        View again = shown(main, "SettingsFragment").getView();
        // The wait is on verification becoming hidden, since that only happens once the refreshed
        // settings arrive. After that the delete row can be checked without waiting.
        frames(() -> !again.findViewById(R.id.txtVerficaiton).isShown());
        assertFalse(again.findViewById(R.id.txtDeleteAccount).isShown());
    }

    @Test
    public void editChannelIsFilledAndSavesCategoriesGenderAndKeepsInstagram() throws Exception {
        AppCompatActivity main = app();
        // Instagram is set through the API before the app reads the profile, so the edit form must
        // show it and the later save must keep it.
        api("update_user_data", "settings_type", "general", "instagram", "https://instagram.com/demo");
        Fragment profile = profile(main);
        tab(profile, 3);
        frames(() -> textIn(profile.getView(), "Male") != null);
        View settings = settings(main);
        tapIn(settings, "Edit channel");
        View edit = shown(main, "EditProfileFragment").getView();
        // Each row holds one expected text and lines up by index with ids below, for example row 5
        // with edtCategory, which lists the two categories the stub account starts with.
        String[][] filled = {{"demo"}, {"Demo"}, {"User"}, {"The demo account of the stub server."}, {"demo@example.com"},
                {"Film & Animation,Explore Topics"}, {"Male"}, {"30"}, {"https://instagram.com/demo"}};
        int[] ids = {R.id.edtUserName, R.id.edtFirstName, R.id.edtLastName, R.id.edtAboutMe, R.id.edtEmail,
                R.id.edtCategory, R.id.edtGender, R.id.edtAge, R.id.edtInstagram};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(filled[i][0], ((TextView) edit.findViewById(ids[i])).getText().toString());
        }
        tap(edit.findViewById(R.id.edtCategory));
        RecyclerView categories = shown(main, "SelectMultipleCategoryFragment").getView().findViewById(R.id.rvCategories);
        // Row 1 (Music) is added and row 6 (Explore Topics) is removed, so the field should read
        // "Film & Animation,Music". The server then stores these as ids "1" and "2".
        tap(textIn(row(categories, 1), "Music"));
        tap(textIn(row(categories, 6), "Explore Topics"));
        tap(main, "Done");
        waitFor(() -> "Film & Animation,Music".contentEquals(((TextView) edit.findViewById(R.id.edtCategory)).getText()));
        tap(edit.findViewById(R.id.edtGender));
        Dialog gender = dialog();
        tap(gender.findViewById(R.id.linearFemale));
        tap(gender.findViewById(R.id.btnSubmit));
        type(edit, R.id.edtFirstName, "Dema");
        // Gender and categories are changed through their pickers, and first name is changed by
        // typing. The single save must send all three, while the untouched Instagram value must
        // stay as it was.
        tap(edit.findViewById(R.id.linearSave));
        waitText(main, "Your profile was updated");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("EditProfileFragment") == null);

        JSONObject me = me();
        assertEquals("Dema", me.getString("first_name"));
        assertEquals("Female", me.getString("gender_text"));
        assertEquals("[\"1\",\"2\"]", me.getJSONArray("fav_category").toString());
        assertEquals("https://instagram.com/demo", me.getString("instagram"));
        tapIn(settings, "Edit channel");
        assertEquals("Female", ((TextView) shown(main, "EditProfileFragment").getView().findViewById(R.id.edtGender)).getText().toString());
        // The flag 1 is POP_BACK_STACK_INCLUSIVE, so the Settings entry and everything above it
        // are popped, which leaves the profile showing.
        main.getSupportFragmentManager().popBackStack("SettingsFragment", 1);
        // Switching away and back to tab 3 makes the about tab show the profile again, which must
        // now list Female.
        tab(profile, 0);
        tab(profile, 3);
        frames(() -> textIn(profile.getView(), "Female") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarAndCoverUploadAndShowAfterTheProfileReloads() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        tapIn(settings, "Edit channel");
        tap(shown(main, "EditProfileFragment").getView().findViewById(R.id.linearChangeAvatarAndCover));
        View change = shown(main, "ChangeAvatarAndCoverImageFragment").getView();
        tap(change.findViewById(R.id.imgAvatar));
        // The avatar is picked in red and the cover in blue, which gives the two uploads different
        // contents.
        pickAndCrop(main, Color.RED);
        tap(change.findViewById(R.id.imgEdit));
        pickAndCrop(main, Color.BLUE);
        tap(change.findViewById(R.id.btnUpdate));
        waitText(main, "Your pictures were updated");
        JSONObject me = me();
        // Uploaded files are served under /media/up/, so this path shows that both pictures were
        // replaced and not left at their defaults.
        assertTrue(me.getString("avatar").contains("/media/up/"));
        assertTrue(me.getString("cover").contains("/media/up/"));
        View profile = main.getSupportFragmentManager().findFragmentByTag("ProfileFragment").getView();
        waitFor(() -> {
            try {
                return me.getString("avatar").equals(picture(profile.findViewById(R.id.imgProfile)))
                        && me.getString("cover").equals(picture(profile.findViewById(R.id.imgPoster)));
            } catch (Exception e) {
                // getString declares a checked JSONException, so it is rethrown unchecked. A
                // failure then stops the wait with its cause kept, instead of counting as false.
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void blockedUsersListAndUnblockRemovesTheRow() throws Exception {
        AppCompatActivity main = app();
        // Users 2 and 4 are blocked before the list opens, so it must hold exactly two rows,
        // ordered as the two asserts below expect.
        api("block", "type", "block", "block_id", "2");
        api("block", "type", "block", "block_id", "4");
        tapIn(settings(main), "Blocked users");
        RecyclerView rv = shown(main, "BlockedUsersFragment").getView().findViewById(R.id.rvBlockedUsers);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertNotNull(textIn(row(rv, 0), "Alice Moreau"));
        tap(row(rv, 0).findViewById(R.id.btnUnblock));
        waitText(main, "User unblocked");
        // The count is checked with no wait, right after the toast, so the row has to be gone by
        // the time the toast appears.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNotNull(textIn(row(rv, 0), "Carol Nguyen"));
        assertEquals(1, api("block", "type", "get").getJSONArray("users").length());
    }

    @Test
    public void changePasswordChangesItOnTheServer() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Change password");
        View form = shown(main, "ChangePasswordFragment").getView();
        type(form, R.id.edtCurrentPassword, "demo1234");
        type(form, R.id.edtNewPassword, "newpass99");
        type(form, R.id.edtRepeatPassword, "newpass99");
        tap(form.findViewById(R.id.linearSave));
        waitText(main, "Your password was changed");
        // The new-password field is cleared on success, which shows the form was reset and not
        // only that a toast appeared.
        assertEquals("", ((TextView) form.findViewById(R.id.edtNewPassword)).getText().toString());
        assertFalse(signsIn("demo", "demo1234"));
        assertTrue(signsIn("demo", "newpass99"));
    }

    @Test
    public void twoFactorDialogSendsOnlyAChange() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        tapIn(settings, "Two-factor authentication");
        // Saving with no change must send nothing, so the "off" toast must not appear.
        tap(dialog().findViewById(R.id.btnSave));
        settle();
        assertNull(text(main, "Two-factor authentication is off"));
        tapIn(settings, "Two-factor authentication");
        Dialog d = dialog();
        tapIn(d.getWindow().getDecorView(), "Enable");
        tap(d.findViewById(R.id.btnSave));
        waitText(main, "Two-factor authentication is on");
        assertEquals(1, me().getInt("two_factor"));
        // The server is set back to 0 behind the app. Saving the dialog again without touching it
        // must not write the app's older state back, so 0 must remain.
        api("update_user_data", "settings_type", "two_factor", "two_factor", "0");
        tapIn(settings, "Two-factor authentication");
        tap(dialog().findViewById(R.id.btnSave));
        settle();
        assertEquals(0, me().getInt("two_factor"));
    }

    @Test
    public void clearHistoryHelpTermsAndAboutUs() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        tapIn(settings, "Clear watch history");
        // The stub account has one watched video. The toast reports that count, and the history
        // must then be empty.
        waitText(main, "1 video(s) removed from your watch history");
        assertEquals(0, api("history").getJSONArray("data").length());

        tapIn(settings, "Help");
        View help = shown(main, "HelpFragment").getView();
        type(help, R.id.edtFirstName, "Demo");
        type(help, R.id.edtLastName, "User");
        type(help, R.id.edtEmail, "demo@example.com");
        type(help, R.id.edtMessage, "How do I upload?");
        tap(help.findViewById(R.id.linearSend));
        // A successful help message shows the short "saved" toast, read at once with no wait.
        assertEquals("saved", toast(main));
        main.getSupportFragmentManager().popBackStack();
        // Running the looper until idle makes the back-stack pop complete before the next tap on
        // the settings view.
        shadowOf(Looper.getMainLooper()).idle();

        tapIn(settings, "Terms of use");
        // Terms of use and About us each open an ACTION_VIEW intent on the site's URL and do not
        // show a screen inside the app.
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://videoportal.example/terms/terms", terms.getDataString());
        tapIn(settings, "About us");
        assertEquals("https://videoportal.example/terms/about-us", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void deleteAccountDeletesOnTheServerAndSignsOut() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Delete account");
        Dialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.edtCurrentPassword, "demo1234");
        tap(d.findViewById(R.id.btnDelete));
        // A successful delete finishes the main activity and starts the login screen. After that
        // the old password no longer signs in.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(signsIn("demo", "demo1234"));
    }

    @Test
    public void withdrawalAndVerificationRequestsReachTheServer() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        tapIn(settings, "Withdrawals");
        View form = shown(main, "WithdrawalsFragment").getView();
        type(form, R.id.edtFirst, "25");
        type(form, R.id.edtSecond, "demo@example.com");
        tap(form.findViewById(R.id.linearSave));
        waitText(main, "Your withdrawal request was sent");
        main.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        tapIn(settings, "Verification");
        // The tag is matched exactly as given here, including its trailing space.
        View verify = shown(main, "VerificationProfileFragment ").getView();
        type(verify, R.id.edtFirst, "Demo User");
        type(verify, R.id.edtSecond, "I am the real demo");
        tap(verify.findViewById(R.id.linearSave));
        waitText(main, "Your verification request was sent");
    }

    // ---- rules and error paths

    @Test
    public void settingsShowTheServerErrorAndTheOfflineMessage() throws Exception {
        AppCompatActivity main = app();
        Fragment profile = profile(main);
        // Logging out through the API ends the session on the server while the app still holds it.
        // The settings request then returns the server's own message, which is shown as is.
        api("logout");
        tap(profile.getView().findViewById(R.id.layout_more));
        menuItem("Settings");
        waitText(main, "Invalid or expired session: please sign in again");
        main.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // When offline, opening Settings shows the connection message with no "!". The edit screen
        // below uses a version that ends in "!". Each screen's exact text is pinned.
        offline();
        tap(profile.getView().findViewById(R.id.layout_more));
        menuItem("Settings");
        waitText(main, "Please check internet connection");
    }

    @Test
    public void editChannelChecksEachFieldThenTheConnectionAndShowsTheServerError() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Edit channel");
        View edit = shown(main, "EditProfileFragment").getView();
        int[] ids = {R.id.edtUserName, R.id.edtFirstName, R.id.edtLastName, R.id.edtAboutMe, R.id.edtEmail};
        String[] messages = {"Please enter username!", "Please enter first name!", "Please enter last name!", "Please enter About!", "Please enter email!"};
        String[] values = {"alice", "Demo", "User", "About", "demo@example.com"};
        // A single space counts as empty, so the check trims input. Each save then reports the
        // first blank field in the order of ids, and that field is filled before the next try,
        // which pins the order of the checks.
        for (int id : ids) type(edit, id, " ");
        for (int i = 0; i < ids.length; i++) {
            tap(edit.findViewById(R.id.linearSave));
            assertEquals(messages[i], toast(main));
            type(edit, ids[i], values[i]);
        }
        tap(edit.findViewById(R.id.linearSave));
        // "alice" is already taken on the server, so the save is refused and the account keeps the
        // username "demo".
        waitText(main, "This username is already in use");
        assertEquals("demo", me().getString("username"));
        offline();
        tap(edit.findViewById(R.id.linearSave));
        assertEquals("Please check internet connection!", toast(main));
    }

    @Test
    public void changeAvatarWithoutAPictureSaysToSelectOne() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Edit channel");
        tap(shown(main, "EditProfileFragment").getView().findViewById(R.id.linearChangeAvatarAndCover));
        tap(shown(main, "ChangeAvatarAndCoverImageFragment").getView().findViewById(R.id.btnUpdate));
        waitText(main, "Please select image");
    }

    @Test
    public void recreatedWithTheSettingsScreensOpenTheAppShowsHome() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Edit channel");
        tap(shown(main, "EditProfileFragment").getView().findViewById(R.id.linearChangeAvatarAndCover));
        shown(main, "ChangeAvatarAndCoverImageFragment");
        AppCompatActivity again = (AppCompatActivity) recreate(main);
        RecyclerView latest = again.findViewById(R.id.rvLatestVideos);
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
        assertEquals(0, again.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void changePasswordChecksFieldsAndShowsAWrongCurrentPassword() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Change password");
        View form = shown(main, "ChangePasswordFragment").getView();
        // Each row holds current, new and repeat passwords followed by the expected toast. The
        // last row differs from the new password only in case, so the match is case-sensitive.
        String[][] steps = {{"", "", "", "Please enter current password"}, {"wrong", "", "", "Please enter new password"},
                {"wrong", "newpass99", "", "Please enter repeat password"}, {"wrong", "newpass99", "other", "password does not match!"},
                {"wrong", "newpass99", "Newpass99", "password does not match!"}};
        for (String[] step : steps) {
            type(form, R.id.edtCurrentPassword, step[0]);
            type(form, R.id.edtNewPassword, step[1]);
            type(form, R.id.edtRepeatPassword, step[2]);
            tap(form.findViewById(R.id.linearSave));
            assertEquals(step[3], toast(main));
        }
        // With all fields valid, only the server can reject the wrong current password. The old
        // password must still sign in afterwards.
        type(form, R.id.edtRepeatPassword, "newpass99");
        tap(form.findViewById(R.id.linearSave));
        waitText(main, "The current password is wrong");
        assertTrue(signsIn("demo", "demo1234"));
        offline();
        tap(form.findViewById(R.id.linearSave));
        assertEquals("Please check internet connection", toast(main));
    }

    @Test
    public void helpChecksEachFieldThenTheConnection() throws Exception {
        AppCompatActivity main = app();
        tapIn(settings(main), "Help");
        View help = shown(main, "HelpFragment").getView();
        int[] ids = {R.id.edtFirstName, R.id.edtLastName, R.id.edtEmail, R.id.edtMessage};
        String[] messages = {"Please enter First Name", "Please enter Last Name", "Please enter Email", "Please enter Message"};
        // An empty field is reported before the network is checked. Only after all four fields
        // hold "x" does the offline check come up.
        for (int i = 0; i < ids.length; i++) {
            tap(help.findViewById(R.id.linearSend));
            assertEquals(messages[i], toast(main));
            type(help, ids[i], "x");
        }
        offline();
        tap(help.findViewById(R.id.linearSend));
        assertEquals("Please check internet connection", toast(main));
    }

    @Test
    public void deleteAccountNeedsThePasswordAndKeepsTheAccountOnAWrongOne() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        tapIn(settings, "Delete account");
        Dialog d = dialog();
        tap(d.findViewById(R.id.btnDelete));
        // An empty password is refused in the app itself, so this toast is read at once. The wrong
        // password below has to wait for the server.
        assertEquals("Please enter current password", toast(main));
        type(d.getWindow().getDecorView(), R.id.edtCurrentPassword, "wrong");
        tap(d.findViewById(R.id.btnDelete));
        waitText(main, "Wrong password");
        assertFalse(main.isFinishing());
        assertTrue(signsIn("demo", "demo1234"));
        tapIn(settings, "Delete account");
        Dialog again = dialog();
        type(again.getWindow().getDecorView(), R.id.edtCurrentPassword, "demo1234");
        // The password is typed before going offline, so only the connection check can stop the
        // delete, and the account survives.
        offline();
        tap(again.findViewById(R.id.btnDelete));
        assertEquals("Please check internet connection", toast(main));
        assertTrue(signsIn("demo", "demo1234"));
    }

    @Test
    public void clearHistoryOfflineAndWithdrawalChecksAndServerError() throws Exception {
        AppCompatActivity main = app();
        View settings = settings(main);
        tapIn(settings, "Withdrawals");
        View form = shown(main, "WithdrawalsFragment").getView();
        tap(form.findViewById(R.id.linearSave));
        waitText(main, "Please enter amount");
        type(form, R.id.edtFirst, "25");
        tap(form.findViewById(R.id.linearSave));
        waitText(main, "Please enter email");
        // A value that is not an email address gets its own message, separate from the empty-field
        // one.
        type(form, R.id.edtSecond, "not-an-address");
        tap(form.findViewById(R.id.linearSave));
        waitText(main, "Please enter your PayPal e-mail");
        main.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        offline();
        tapIn(settings, "Clear watch history");
        assertEquals("Please check internet connection", toast(main));
        // The history on the server still holds its one video, which shows the offline clear never
        // reached it.
        assertEquals(1, api("history").getJSONArray("data").length());
    }
}
