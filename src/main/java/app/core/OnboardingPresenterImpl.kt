/*
 * Drives the onboarding pager of permission pages. getFragments fills the page list from the
 * permission and notification-listener state. The other methods index that list by the pager's
 * current item to reach each page's presenter. Next and Back first ask the current page to report
 * missing permissions. The last Next stores a first-run flag, may open the app settings, marks the
 * state as fully permitted when Wi-Fi and location are granted, and closes the screen. As the step
 * callback, a granted result advances the pager.
 */
package app.core

import android.Manifest
import com.meldalio.oneapp.inflight.data.entity.InFlightStatus as InFlightState
import android.os.Build
import android.view.View
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment

class OnboardingPresenterImpl(
        view: OnboardingContracts.OnboardingView,
        router: OnboardingContracts.OnboardingRouter,
        private val preferencesStore: SharedInFlightPreferences,
        private val stateRepository: SteeringManager
) : BasePresenter<OnboardingContracts.OnboardingView, OnboardingContracts.OnboardingRouter, Any>(view, router),
        OnboardingContracts.OnboardingPresenter, PermissionStepCallback {

    /**
     * Shared page list in pager order, filled only by getFragments.
     */
    private val fragments: MutableList<BaseFragment<*>> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        mView.showPages()
    }

    /**
     * Next is enabled when the current page has all its permissions or is optional. The cast
     * assumes every page is a BasePermissionFragment.
     */
    override fun onPageChanged() {
        (fragments[mView.getViewPager().currentItem] as BasePermissionFragment)
                .mPresenter.let { mView.setNextEnabled(it.hasAllPermissions() || !it.isMandatory()) }
    }

    /**
     * Each call appends to the same list. Pages are added only for what is missing, so with Wi-Fi
     * already granted the list starts at the location page.
     */
    override fun getFragments(): List<BaseFragment<*>> {
        if (!hasWifiPermissions()) {
            fragments.add(mRouter.createWifiFragment(this, this))
        }

        if (!hasLocationPermissions()) {
            fragments.add(mRouter.createLocationFragment(this, this))
        }

        // The GPS page is added when the notification listener for the view context is not
        // enabled, not from a location check.
        if (!NotificationListenerChecker.forContext(mView.getViewContext()).isEnabled) {
            fragments.add(mRouter.createGpsFragment(this, this))
        }

        return fragments
    }


    /**
     * True only if both Wi-Fi state permissions check as 0, the granted value.
     */
    private fun hasWifiPermissions(): Boolean {
        val permissionList: Array<String> = arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        )
        var hasPermission = true
        for (permission in permissionList) {
            hasPermission = hasPermission && SelfPermissionChecker.checkPermission(
                    mView.getViewContext(), permission) == 0
        }
        return hasPermission
    }

    /**
     * Uses the same per-version list as GpsPermissionPresenter.getPermissions.
     */
    private fun hasLocationPermissions(): Boolean {
        val permissionList: Array<String>
        permissionList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        } else arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        var hasPermission = true
        for (permission in permissionList) {
            hasPermission = hasPermission && SelfPermissionChecker.checkPermission(
                    mView.getViewContext(), permission) == 0
        }
        return hasPermission
    }

    /**
     * A grant advances as if Next were pressed. A denial leaves the page in place.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            onNextClicked()
        }
    }

    override fun onNextClicked() {
        val position = mView.getViewPager().currentItem
        (fragments[position] as BasePermissionFragment).mPresenter.onContinue()
        // With three pages, position 2 equals size - 1, so this Next ends the flow instead of
        // scrolling.
        if (position == fragments.size - 1) {
            val hasOnboarded = preferencesStore.prefs.getBoolean("Preferences.inflight.HAS_ONBOARDED_ONCE", false)
            // The app settings open only on the first completion. The flag is stored first, so
            // later completions skip this.
            if (!hasOnboarded) {
                preferencesStore.prefs.putBoolean("Preferences.inflight.HAS_ONBOARDED_ONCE", true)
                mRouter.openAppSettings()
            }
            // The state is updated only when both groups are granted. The screen closes either
            // way.
            if (hasWifiPermissions() && hasLocationPermissions()) {
                stateRepository.stateProvider.updateState(InFlightState.ELIGIBLE_ALL_PERMISSION_GIVEN)
            }
            mView.finish()
        } else {
            mView.getViewPager().arrowScroll(View.FOCUS_RIGHT)
        }
    }

    override fun onBackClicked() {
        val position = mView.getViewPager().currentItem
        (fragments[position] as BasePermissionFragment).mPresenter.onPermissionsMissing()
        // Back on the first page closes the screen instead of scrolling.
        if (position == 0) {
            mView.finish()
        } else {
            mView.getViewPager().arrowScroll(View.FOCUS_LEFT)
        }
    }

}
