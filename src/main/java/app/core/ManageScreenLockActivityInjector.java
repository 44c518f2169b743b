/*
 * Static setters that assign the ScreenLockFactory and LanguageService directly to
 * ManageScreenLockActivity's fields. Each touches one field, so they can run in any order, and
 * arguments are stored unchecked.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

public final class ManageScreenLockActivityInjector implements MembersInjector<ManageScreenLockActivity> {

    public static void injectBuilder(ManageScreenLockActivity activity, ScreenLockFactory screenLockBuilder) {
        activity.mScreenLockBuilder = screenLockBuilder;
    }

    public static void injectLanguageService(ManageScreenLockActivity activity, LanguageService languageService) {
        activity.mLanguageService = languageService;
    }
}
