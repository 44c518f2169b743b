/*
 * Onboarding step fragment for the Wi-Fi permission screen. initPresenter first injects it through
 * the InFlightInjector from ServiceLocator; a component of another type makes the cast throw. Then
 * it passes setPresenter a WifiPermissionPresenter built from this fragment, a FragmentHelper
 * around it, and mInFlightBuilder's language service and analytics tracker.
 */
package app.core

import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment

class WifiPermissionFragment : BasePermissionFragment, PermissionContract.PermissionView {
    constructor(stepCallback: PermissionStepCallback, onboardingPresenter: OnboardingContracts.OnboardingPresenter) : super(
        stepCallback,
        onboardingPresenter
    )

    private var cache: HashMap<*, *>? = null
    override fun initPresenter() {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        setPresenter(
            WifiPermissionPresenter(
                this as PermissionContract.PermissionView?,
                mInFlightBuilder.languageService,
                FragmentHelper(this),
                mInFlightBuilder.analyticsTracker
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache?.clear()
    }

    override fun clearCache() {
        cache?.clear()
    }
}
