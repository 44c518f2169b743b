package com.meldalio.oneapp.launcher;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before every test, in its sandbox: the static state of two UI libraries that an earlier test can leave set,
 * since the messages that would reset it die with that test's looper: ButterKnife's click debouncer (clicks
 * stay disabled) and the material snackbar queue (a new snackbar waits behind a dead one).
 */
public final class FreshUiLibraryState implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // The debouncer's class holds a main-looper handler: with no main looper yet, no test has used it.
            if (load("android.os.Looper").getMethod("getMainLooper").invoke(null) != null) {
                set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            }
            set("com.google.android.material.snackbar.SnackbarManager", "snackbarManager", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> load(String className) throws ClassNotFoundException {
        return Class.forName(className, true, Thread.currentThread().getContextClassLoader());
    }

    private static void set(String className, String fieldName, Object value) throws ReflectiveOperationException {
        Field field = load(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}
