/*
 * Onboarding screen for the WELCOME setup step, wired like the other onboarding fragments.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

public final class OnboardingWelcomeFragment extends OnboardingBaseFragment {
    @Override
    public final void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((PresenterComponentBuilder) this.mBuilder).inject(this);
    }

    @Override
    public final HgwSetupStep getSetupStep() {
        return HgwSetupStep.WELCOME;
    }

    /**
     * Advancing is delegated to the presenter's onNextClicked, so mPresenter must already be set
     * when this runs.
     */
    @Override
    public final void moveToNextScreen() {
        this.mPresenter.onNextClicked();
    }
}
