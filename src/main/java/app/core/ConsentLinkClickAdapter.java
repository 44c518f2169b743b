/*
 * Adapts info-card link clicks to the static OnboardingBaseFragment.onLinkClicked, passing it the
 * fragment given at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public final class ConsentLinkClickAdapter implements InfoCard.InfoCardListener {
    private final OnboardingBaseFragment fragment;

    public ConsentLinkClickAdapter(OnboardingBaseFragment onboardingBaseFragment) {
        this.fragment = onboardingBaseFragment;
    }

    /**
     * The clicked View is dropped; only the link and its label are forwarded.
     */
    @Override
    public final void onLinkClicked(View view, String link, String label) {
        com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment.onLinkClicked(this.fragment, link, label);
    }
}
