/*
 * Member injector for ManageProfileActivity. Each static helper assigns one dependency directly
 * into a matching activity field. The helpers are independent of each other, so the calling order
 * does not matter, and a second call overwrites the earlier value.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class ManageProfileInjector implements MembersInjector<ManageProfileActivity> {

    public static void injectBuilder(ManageProfileActivity instance, IServiceBuilder builder) {
        instance.mBuilder = builder;
    }

    public static void injectPhoneNumberTool(ManageProfileActivity instance, PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectAlertManager(ManageProfileActivity instance, AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }
}
