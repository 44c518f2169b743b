package com.meldalio.oneapp;

import android.content.Context;

import com.meldalio.oneapp.core.CoreApplication;

import app.core.AppComponentImpl;
import app.core.ServiceLocator;

/**
 * The app's Application: creates the program's component as soon as it has its context, before
 * any screen or receiver is created.
 */
public class TelekomApplication extends CoreApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ServiceLocator.init(new AppComponentImpl(this));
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
