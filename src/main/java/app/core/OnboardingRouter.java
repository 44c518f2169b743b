/*
 * Onboarding router that either starts the home screen from its HomeBuilder or opens a bottom
 * sheet the user cannot cancel, built from a list of consent items and an accept-all flag.
 */
package app.core;

import android.content.Context;

import java.util.List;

public final class OnboardingRouter extends BaseConsentRouter {
    protected ConsentScreenBuilder intentFactory;
    protected ConsentInteractor screenFactory;
    protected HomeBuilder settingsNavigator;

    public OnboardingRouter(Context context, ConsentRouterFactory consentRouterFactory, ConsentScreenBuilder consentIntentFactory, ConsentInteractor consentInteractor, HomeBuilder homeBuilder) {
        super(context, consentRouterFactory, consentIntentFactory);
        this.intentFactory = consentIntentFactory;
        this.screenFactory = consentInteractor;
        this.settingsNavigator = homeBuilder;
    }

    public final void openHome() {
        // Unlike the other home navigation in this package, no flags are set or added on this
        // intent.
        this.mContext.startActivity(this.settingsNavigator.build(this.mContext));
    }

    public final void openNonCancelableSheet(List<ConsentItem> list, boolean z) {
        this.mFragmentCallback.openNonCancelableBottomSheetFragment(this.intentFactory.createBottomSheet(list, z));
    }
}
