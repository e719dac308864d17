/*
 * Checks where each of the three ways of starting the app lands. A fresh start must reach
 * LoginActivity with LoginFragment. A start after signIn must reach MainActivity with
 * HomeFragment, and the test waits for the latest-videos list to fill. A SplashActivity started
 * with the extra FROM set to "1" must hand on to an activity that shows NotificationFragment.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoto.brandnewtube.activity.LoginActivity;
import com.obnoto.brandnewtube.activity.MainActivity;
import com.obnoto.brandnewtube.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    @Test
    public void freshStartShowsSignIn() throws Exception {
        Activity shown = Start.launchApp();
        assertEquals(LoginActivity.class, shown.getClass());
        assertNotNull(((AppCompatActivity) shown).getSupportFragmentManager().findFragmentByTag("LoginFragment"));
    }

    @Test
    public void signedInStartOpensHomeFeed() throws Exception {
        signIn("demo", "demo1234");
        Activity shown = Start.launchApp();
        assertEquals(MainActivity.class, shown.getClass());
        assertNotNull(((AppCompatActivity) shown).getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        RecyclerView latest = shown.findViewById(R.id.rvLatestVideos);
        // The adapter can be missing or empty right after launch, so the test waits until it holds
        // at least one item.
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
    }

    @Test
    public void startFromNotificationOpensNotifications() throws Exception {
        signIn("demo", "demo1234");
        // start is called directly, not launchApp, so that the intent can carry the FROM extra.
        Activity splash = Start.start(new Intent(context(), SplashActivity.class).putExtra("FROM", "1"));
        // The splash's next intent is taken without checking that the splash finished. If the
        // splash started nothing, this is null and start throws.
        Activity main = Start.start(org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
        waitFor(() -> ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("NotificationFragment") != null);
    }
}
