/*
 * Static setters that write the presenter component builder and the language service directly into
 * a ConsentOnboardingView's fields, each overwriting the previous value.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView;

public final class ConsentOnboardingViewInjector implements MembersInjector<ConsentOnboardingView> {
    public static void injectBuilder(ConsentOnboardingView consentOnboardingView, PresenterComponentBuilder presenterComponentBuilder) {
        consentOnboardingView.mBuilder = presenterComponentBuilder;
    }

    public static void injectLanguageService(ConsentOnboardingView consentOnboardingView, LanguageService languageService) {
        consentOnboardingView.mLanguageService = languageService;
    }
}
