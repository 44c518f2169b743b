/*
 * Onboarding page fragment that injects its dependencies and then attaches a
 * NotificationPermissionPresenter, built from the injected builder's language service and
 * analytics tracker.
 */
package app.core

import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment

class LocationPermissionFragment(callback: PermissionStepCallback, presenter: OnboardingContracts.OnboardingPresenter) :
        BasePermissionFragment(callback, presenter), LocationPermissionContract.LocationPermissionView {

    public override fun initPresenter() {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        setPresenter(NotificationPermissionPresenter(
                this,
                mInFlightBuilder.languageService,
                FragmentHelper(this),
                mInFlightBuilder.analyticsTracker
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
