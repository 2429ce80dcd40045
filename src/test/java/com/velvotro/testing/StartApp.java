/*
 * Walks the app's own start path: each screen is built from the intent the screen before it
 * started, run until its main looper is idle, pictured and read, then polled for the next screen
 * it starts. Only the current intent passes from one step to the next. The walk ends after eight
 * screens, when no screen with a component is started within the wait, or when the next class
 * cannot be loaded.
 */
package com.velvotro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in on this machine, opens the app from its launcher intent
 * under Robolectric, follows the screens it opens by itself, saves each as target/screens/NN-Screen.png and prints its
 * visible texts. Not part of the normal test run (its name matches no test pattern):
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestBackend.start());
        Application app = RuntimeEnvironment.getApplication();
        // what the device gives the app: its normal permissions and the sticky connectivity broadcast
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A sticky broadcast stays with the system, so a receiver the app registers later still
        // gets it at once on registering.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The cap of eight screens bounds the walk if screens keep starting one another.
        for (int n = 1; intent != null && n <= 8; n++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> screen;
            try {
                // A class that cannot be loaded ends the walk with a message and a normal return,
                // so the test passes.
                screen = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("next screen " + name + " is not in the build yet");
                return;
            }
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // setup() runs the screen through create, start and resume; idling then runs what it
            // posted, so the picture shows its first state.
            shadowOf(Looper.getMainLooper()).idle();
            save(activity, new File(dir, String.format("%02d-%s.png", n, screen.getSimpleName())));
            intent = waitForNext(activity);
            if (intent != null) {
                System.out.println("  -> " + intent.getComponent().getClassName());
            }
        }
        System.out.println("the app waits for the user here");
    }

    /** The screen the activity starts by itself within 10 s, or null. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // The deadline is wall-clock time and the loop really sleeps, so threads that talk to the
        // backend can answer and post their results to the main looper.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so an intent with no component
            // is dropped and polling goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, which an unmeasured window has, so
        // each is raised to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println(activity.getClass().getSimpleName() + " (" + file + "): " + texts);
    }

    private static void texts(View view, List<String> out) {
        // isShown is false when the view or any ancestor is hidden, so this return skips the whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text add nothing; the rest are added in tree order, parent before
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
