/*
 * Member injector that writes a builder and a language service straight into an
 * AppRatingActivity's fields. Each static method sets one field and overwrites any earlier value.
 */
package app.core;

import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;

public final class AppRatingActivityInjector implements MembersInjector<AppRatingActivity> {

    public static void injectBuilder(AppRatingActivity appRatingActivity, AppRatingBuilder builder) {
        appRatingActivity.mBuilder = builder;
    }

    public static void injectLanguageService(AppRatingActivity appRatingActivity, LanguageService languageService) {
        appRatingActivity.mLanguageService = languageService;
    }
}
