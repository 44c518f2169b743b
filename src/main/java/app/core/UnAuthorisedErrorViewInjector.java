/*
 * Static setter that stores the language service in the unauthorised error view's field, assigning
 * it as is without checks.
 */
package app.core;

import com.meldalio.oneapp.core.components.unauthorisederror.UnAuthorisedErrorView;

public final class UnAuthorisedErrorViewInjector implements MembersInjector<UnAuthorisedErrorView> {
    public static void injectLanguageService(UnAuthorisedErrorView unAuthorisedErrorView, LanguageService languageService) {
        unAuthorisedErrorView.mLanguageService = languageService;
    }
}
