package com.meldalio.oneapp;

import com.meldalio.oneapp.core.CoreApplication;

import app.core.AppComponentImpl;
import app.core.ServiceLocator;

/**
 * The app's Application: creates the program's component before any screen starts.
 */
public class TelekomApplication extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.init(new AppComponentImpl(this));
    }
}
