/*
 * Consent screen for a single product, wired like the other consent fragments.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public final class ConsentProductFragment extends OnboardingBaseFragment {
    @Override
    public final void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((PresenterComponentBuilder) this.mBuilder).inject(this);
    }

    /**
     * Reads the id from the fragment arguments under the shown key. It returns null when the key
     * is absent, and the call fails if no arguments were set.
     */
    @Override
    public final String getProductId() {
        return getArguments().getString("OnboardingBaseFragment.EXTRA_PRODUCT_ID");
    }
}
