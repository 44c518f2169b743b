/*
 * Builds the permission page fragments for the onboarding presenter and opens the app's system
 * settings page. The GPS factory returns a LocationPermissionFragment, the location factory a
 * SecondaryPermissionFragment, and the Wi-Fi factory a WifiPermissionFragment.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment

class OnboardingFragmentRouter(
        private val context: Context,
        private val inFlightBuilder: InFlightBuilder) : BaseRouter(context), OnboardingContracts.OnboardingRouter {

    override fun createWifiFragment(callback: PermissionStepCallback, presenter: OnboardingContracts.OnboardingPresenter): BasePermissionFragment {
        return WifiPermissionFragment(callback, presenter)
    }

    override fun createLocationFragment(callback: PermissionStepCallback, presenter: OnboardingContracts.OnboardingPresenter): BasePermissionFragment {
        return SecondaryPermissionFragment(callback, presenter)
    }

    override fun createGpsFragment(callback: PermissionStepCallback, presenter: OnboardingContracts.OnboardingPresenter): BasePermissionFragment {
        return LocationPermissionFragment(callback, presenter)
    }

    override fun openAppSettings() {
        // The intent comes from InFlightBuilder and is started from the router's context.
        context.startActivity(InFlightBuilder.appSettingsIntent(context))
    }
}
