/*
 * A console run rather than an assertion. The BackendStub is started once for the class and serves
 * the launcher built in start. That method prints the visible texts by walking the decor view and
 * renders the view into a 1080 by 1920 bitmap. It then drives the main looper until the app starts
 * its next screen or ten seconds pass. The backend is stopped in a finally block, so it stops even
 * when a step throws.
 */
package com.meldalio.oneapp.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.servers.BackendStub;

/**
 * The README's start command, not a test of the suite: starts the backend stand-in on 127.0.0.1,
 * runs the launcher in Robolectric, prints what the screen holds and which screen the start opened,
 * and saves a PNG of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Must run before the launcher is built, since startBackend sets the oneapp.baseUrl system
        // property to this backend's address.
        backend = LauncherTestSupport.startBackend();
    }

    @Test
    public void start() throws Exception {
        try {
            // setup() takes the activity through create, start and resume, so its views exist
            // before they are printed.
            final AppCompatActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            System.out.println("Screen: " + launcher.getClass().getName());
            print(launcher.getWindow().getDecorView());
            save(launcher.getWindow().getDecorView(), new File("target/screen.png"));
            // Idles the main looper and polls every 20 ms for up to 10_000 ms; the result is null
            // when no activity was started in that time.
            final android.content.Intent next = LauncherTestSupport.nextStartedActivity(10_000);
            System.out.println("The start opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
            System.out.println("Backend calls: " + backend.requests());
        } finally {
            // The class has no @AfterClass, so this is the only place the backend is stopped.
            backend.stop();
        }
    }

    private static void print(View view) {
        // Unlike LauncherTestSupport.texts, only hidden TextViews are skipped here; the children
        // of a hidden group are still visited.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // EXACTLY specs force 1080 by 1920 whatever the window reports, and the view must be
        // measured and laid out before draw, or it may draw at zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        final Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG of the screen: " + file.getAbsolutePath());
    }
}
