package com.meldalio.oneapp.core;

import android.app.Application;
import android.os.SystemClock;

/**
 * Base of the app's Application: what the core screens need of it.
 */
public abstract class CoreApplication extends Application {

    private long mLastUserActivity;

    /**
     * Starts the user inactivity time anew; every screen calls it when it resumes.
     */
    public void startUserInactivityTimer() {
        mLastUserActivity = SystemClock.elapsedRealtime();
    }
}
