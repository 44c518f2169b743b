/*
 * Member injector for ManageAndConnectServiceActivity. Its static method writes the builder
 * straight into the activity field, so it must run before the activity reads mBuilder.
 */
package app.core;

import com.meldalio.oneapp.service.components.landing.activity.ManageAndConnectServiceActivity;

public final class ManageAndConnectActivityInjector implements MembersInjector<ManageAndConnectServiceActivity> {

    /**
     * Assigns the IServiceBuilder to the activity's mBuilder field.
     */
    public static void injectBuilder(ManageAndConnectServiceActivity instance, IServiceBuilder builder) {
        instance.mBuilder = builder;
    }

}
