package com.obnoto.brandnewtube;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the app tests share: the stub server on ApiHelper's port, fresh for each test, and ways to wait and tap. */
public abstract class AppHarness {
    static StubServer server;

    @Before
    public void freshServer() throws Exception {
        if (server == null) {
            // Each Robolectric sandbox (one per graphics mode) has its own copy of this class: the
            // server of another sandbox gives up the port, through a Runnable that all of them know.
            Object other = System.getProperties().remove(StubServer.class.getName());
            if (other != null) ((Runnable) other).run();
            server = StubServer.start(new URL(ApiHelper.BASE_URL).getPort());
            System.getProperties().put(StubServer.class.getName(), (Runnable) () -> {
                server.stop();
                server = null;
            });
        }
        server.reset();
        // Library state that outlives a test: ButterKnife re-enables clicks by a main-looper post,
        // and the snackbar queue waits for a timeout post, which an earlier test may have left unrun.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // As for a user with spoken feedback on, snackbars come and go without their slide
        // animation, whose frames Robolectric's clock does not always run.
        AccessibilityServiceInfo spoken = new AccessibilityServiceInfo();
        spoken.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        shadowOf((AccessibilityManager) context().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(spoken));
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in against the server and keeps the session as the sign-in screen does. */
    protected static void signIn(String username, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiHelper.LOGIN).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        JSONObject data = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        SecurePreferences.savePreferences(context(), "user_id", data.getString("user_id"));
        SecurePreferences.savePreferences(context(), "session_id", data.getString("session_id"));
    }

    /** Runs the main looper until the condition holds (answers from the server arrive there). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            // The app's clock moves on too, so that layout passes and animations run while we wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The shown view whose text is exactly this, or null. */
    protected static TextView text(Activity activity, String text) {
        return textIn(activity.getWindow().getDecorView(), text);
    }

    /** The shown view under root whose text is exactly this, or null. */
    protected static TextView textIn(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view, or the nearest clickable view that holds it, and lets the main looper run. */
    protected static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, String text) {
        TextView view = text(activity, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen");
        tap(view);
    }

    /** Recreates the activity as the system does after a restart of the app's process, and returns the new one. */
    protected static Activity recreate(Activity activity) {
        Activity[] created = new Activity[1];
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { created[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        return created[0];
    }
}
