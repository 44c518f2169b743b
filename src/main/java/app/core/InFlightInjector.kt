/*
 * Declares one inject overload per in-flight component type: activities, broadcast receivers, the
 * connectivity service, three permission fragments, a manual-permissions dialog and a generic
 * InFlightInjectionTarget. Each caller gets the overload that matches its own static type. The
 * interface also exposes an IntentFactory.
 */
package app.core

import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver
import com.meldalio.oneapp.inflight.components.NotificationReceiver
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity
import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity
import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity
import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog
import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity
import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService

interface InFlightInjector {
    /**
     * Lets holders of the injector obtain the IntentFactory without passing a target to inject.
     */
    val intentFactory: IntentFactory

    fun inject(activity: InFlightLandingActivity)

    fun inject(activity: InFlightOnBoardingActivity)

    fun inject(activity: OnBoardingSuccessActivity)

    fun inject(activity: ManageInFlightActivity)

    fun inject(receiver: AirPlaneModeReceiver)

    fun inject(receiver: NotificationReceiver)

    fun inject(service: InFlightConnectivityService)

    fun inject(permissionsFragment: LocationPermissionFragment)

    fun inject(permissionsFragment: SecondaryPermissionFragment)

    fun inject(permissionFragment: WifiPermissionFragment)

    /**
     * Overloads are resolved by static type at the call site, so a reference typed as
     * InFlightInjectionTarget lands here even when a more specific overload exists for its runtime
     * class.
     */
    fun inject(target: InFlightInjectionTarget)

    fun inject(dialog: ManualPermissionsDialog)
}
