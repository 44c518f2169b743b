/*
 * Writes an IHomeGatewayBuilder into the mBuilder field of the consent-flow
 * OnboardingBaseFragment; the consent fragments' initPresenter later casts that field to
 * PresenterComponentBuilder.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

public final class ConsentFragmentInjector implements MembersInjector<OnboardingBaseFragment> {
    public static void injectBuilder(OnboardingBaseFragment onboardingBaseFragment, IHomeGatewayBuilder homeGatewayBuilder) {
        onboardingBaseFragment.mBuilder = homeGatewayBuilder;
    }
}
