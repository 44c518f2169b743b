/*
 * A BaseConsentRouter that also keeps a HomeBuilder in a public field, which
 * OnboardingConsentPresenter reads to build the intent for the next screen.
 */
package app.core;

import android.content.Context;

public final class ConsentRouter extends BaseConsentRouter {
    public final HomeBuilder navigator;

    public ConsentRouter(Context context, ConsentRouterFactory consentRouterFactory, HomeBuilder homeBuilder, ConsentScreenBuilder consentIntentFactory) {
        super(context, consentRouterFactory, consentIntentFactory);
        this.navigator = homeBuilder;
    }
}
