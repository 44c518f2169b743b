package app.core;

import com.meldalio.oneapp.launcher.LauncherActivity;

/**
 * The part of the component that wires the launcher.
 */
public interface LauncherComponent {

    void inject(LauncherActivity activity);
}
