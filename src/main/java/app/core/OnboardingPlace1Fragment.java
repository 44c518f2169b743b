/*
 * Onboarding screen for the PLACE1 setup step. It wires its dependencies through the application
 * and presenter components, and its moveToNextScreen does nothing, unlike the welcome screen's,
 * which forwards to the presenter.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

public final class OnboardingPlace1Fragment extends OnboardingBaseFragment {
    @Override
    public final void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((PresenterComponentBuilder) this.mBuilder).inject(this);
    }

    @Override
    public final HgwSetupStep getSetupStep() {
        return HgwSetupStep.PLACE1;
    }

    @Override
    public final void moveToNextScreen() {
    }
}
