package com.meldalio.oneapp.core;

import android.app.Application;
import android.content.Intent;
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

    /**
     * Whether no screen has resumed for the given time, or none yet since the app started.
     */
    public boolean isUserInactive(long timeoutMillis) {
        return mLastUserActivity == 0L || SystemClock.elapsedRealtime() - mLastUserActivity >= timeoutMillis;
    }

    /**
     * Ends the signed-in session when the backend refuses it: the login screen opens on a new
     * task, the screens of the session closed.
     */
    public void logout() {
        ((app.core.AuthComponent) app.core.ServiceLocator.getComponent()).endSession();
        startActivity(new Intent().setClassName(this, "com.meldalio.oneapp.auth.components.login.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
