/*
 * Starts the app the way a launcher does and follows any chain of activities that hand on to
 * another and finish. launchApp asks the package manager for the launch intent and starts it with
 * start(). As long as the current activity is finishing and has started another, it starts that
 * one, and it returns the last activity reached. The other tests use launchApp and start. The
 * launch test renders the final window into a PNG and prints the visible texts.
 */
package com.obnoto.brandnewtube;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher does: the manifest's launcher activity under Robolectric, then
 * whatever it hands on to. Writes target/start.png and prints the texts on the screen.
 * Run: mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void launch() throws Exception {
        Activity shown = launchApp();
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. At the configured 360x640 dp with
        // xhdpi's density of 2, that is 720x1280 pixels if the decor fills the screen.
        // createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because of the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if there is no
        // target folder.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName() + " (target/start.png)");
        printTexts(root);
    }

    /** The launcher's start, following each activity that hands on to another and finishes. */
    public static Activity launchApp() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and start would then fail on
        // getComponent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        Intent next;
        // isFinishing is checked first, so a pending intent is taken from the shadow's queue only
        // when the activity has finished. For example, a finishing splash that started
        // LoginActivity leads to LoginActivity being returned. An activity that starts another
        // without finishing ends the loop, and so does a finishing activity that started nothing;
        // in both cases it is returned.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; an implicit intent has a null getComponent
        // and throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks already queued on the main looper, so work the activity posted during
        // setup has run before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass with text is printed, including buttons and edit fields. The walk
        // is depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
