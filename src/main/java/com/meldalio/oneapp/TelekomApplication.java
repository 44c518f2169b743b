package com.meldalio.oneapp;

import android.content.Context;

import com.meldalio.oneapp.core.CoreApplication;

import app.core.AppComponentImpl;
import app.core.ServiceLocator;

/**
 * The app's Application: creates the program's component as soon as it has its context, before
 * any screen or receiver is created.
 */
public class TelekomApplication extends CoreApplication implements androidx.work.Configuration.Provider,
        app.core.InFlightInjectionTarget {

    private app.core.SteeringManager mInFlightSteering;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ServiceLocator.init(new AppComponentImpl(this));
    }

    /**
     * Starts the in-flight steering by the settings (airplane mode then runs the in-flight
     * service), once the user's in-flight eligibility is known: before that (the first start)
     * there is nothing to start or stop.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (new app.core.PermissionChecker(new app.core.Prefs(this, "inflight")).hasInFlightEligibility()) {
            ((app.core.InFlightInjector) ServiceLocator.getComponent()).inject((app.core.InFlightInjectionTarget) this);
            mInFlightSteering.startSteering();
        }
    }

    @Override
    public void setInFlightSteering(app.core.SteeringManager steering) {
        mInFlightSteering = steering;
    }

    /**
     * WorkManager's settings, read when it is first used: its workers are made by the component's
     * worker factory (the seamless connectivity eligibility check), others as WorkManager does.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder()
                .setWorkerFactory(((app.core.SeamlessConnectivityComponent) ServiceLocator.getComponent()).workerFactory())
                .build();
    }

    /**
     * The app's keys, from native code (no library is loaded for them here).
     */
    public native String getNativePublicKey(String id);

    public native String getNativePrivateKey(String id);

    public native String getNativeEvdeDexPrivateKey(String id);

    public native String getNativeSecretKey();

    public native String getNativeInitVector();
}
