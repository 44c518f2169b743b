/*
 * Consent pairing fragment whose only override wires its dependencies: the application component
 * first, then the presenter component held in mBuilder.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public final class ConsentPairFragment extends OnboardingBaseFragment {
    @Override
    public final void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((PresenterComponentBuilder) this.mBuilder).inject(this);
    }
}
