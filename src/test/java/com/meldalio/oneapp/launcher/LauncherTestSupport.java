package com.meldalio.oneapp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.servers.BackendStub;

/**
 * Starts the backend stand-in and points the app at it (the setting oneapp.baseUrl), and runs the
 * main looper until the app starts its next screen.
 */
public final class LauncherTestSupport {

    private LauncherTestSupport() {
    }

    public static BackendStub startBackend() throws Exception {
        final BackendStub backend = BackendStub.start();
        System.setProperty("oneapp.baseUrl", backend.baseUrl());
        return backend;
    }

    /**
     * The backend stand-in of a test class: started before its first test (and so before the app,
     * which takes the stand-in's address when it starts), stopped after its last.
     */
    public static class Server extends ExternalResource {

        public BackendStub backend;

        @Override
        protected void before() throws Throwable {
            backend = startBackend();
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /**
     * @return the next screen the app started within the time, or null
     */
    public static Intent nextStartedActivity(long timeoutMillis) throws InterruptedException {
        final Application app = RuntimeEnvironment.getApplication();
        final long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            final Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The first view under root, root included and depth first, that match accepts; null when none does. */
    public static View firstView(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstView(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under root, one a line, skipping hidden groups. */
    public static String texts(View root) {
        StringBuilder all = new StringBuilder();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            all.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
