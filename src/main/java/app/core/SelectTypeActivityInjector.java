/*
 * Static member-injection helper that stores a ConsentRouterFactory in SelectTypeActivity's
 * mServiceBuilder field, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

public final class SelectTypeActivityInjector implements MembersInjector<SelectTypeActivity> {
    public static void injectServiceBuilder(SelectTypeActivity instance, ConsentRouterFactory serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }
}
