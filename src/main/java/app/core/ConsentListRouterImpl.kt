/*
 * Shows consent lists as bottom sheets the user can't cancel, using the fragment that
 * consentScreenBuilder builds for the onboarding or the regular case.
 */
package app.core

import android.content.Context

class ConsentListRouterImpl(context: Context, private val consentScreenBuilder: ConsentIntentFactory,
                            private val onboardingTracker: IntentProvider) :
    BaseContextPresenter(context), ConsentListContract.ConsentListRouter {

    /**
     * The Boolean is passed to the builder unchanged.
     */
    override fun showOnboardingConsents(consents: List<ConsentItem>, isOnboarding: Boolean) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(consentScreenBuilder.provideOnboardingConsents(consents,
            isOnboarding))
    }

    override fun showConsents(consents: List<ConsentItem>, isOnboarding: Boolean) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(consentScreenBuilder.provideConsents(consents, isOnboarding))
    }
}
