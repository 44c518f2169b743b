/*
 * Sets up the shared manual-permissions page for location access: the header icon and texts, the
 * location permissions to request, the denied dialog with three numbered steps, and the analytics
 * events for grant and denial. All texts come from the language service. The page is mandatory, so
 * the onboarding keeps Next disabled until every permission is granted.
 */
package app.core

import android.Manifest
import android.os.Build
import android.view.View

class GpsPermissionPresenter(
    view: GpsPermissionContract.GpsPermissionView,
    languageService: LanguageService, permissionRequester: FragmentHelper,
    analyticsTracker: AnalyticsTracker
) :
    BaseManualPermissionsPresenter(view, languageService, permissionRequester, analyticsTracker),
    ConnectionListener {

    /**
     * Returns a drawable id, which the base class uses as the header icon.
     */
    override fun getLayoutId(): Int {
        return PermissionOnboardingResources.DrawableIds.gpsPermissionIcon
    }

    override fun getTitle(): CharSequence {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsPermissionTitle)
    }

    override fun getDescription(): CharSequence {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsPermissionDescription)
    }

    override fun getActionText(): CharSequence {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsPermissionAction)
    }

    override fun getEnabledText(): CharSequence {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsPermissionActionEnabledText)
    }

    override fun getPermissions(): Array<String> {
        val permissions: Array<String>
        // From Android Q on, background location is a separate runtime permission, so it is
        // requested there as a third entry. hasLocationPermissions in OnboardingPresenterImpl
        // checks the same per-version lists.
        permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        } else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return permissions
    }

    override fun getDeniedTitle(): CharSequence? {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionTitle)
    }

    override fun getDeniedMessage(): CharSequence? {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionMessage)
    }

    /**
     * Each step pairs a numbered icon with its string and is styled by createStepView. The list
     * holds steps 1 to 3 in order.
     */
    override fun getManualSteps(): ArrayList<View> {
        val steps: ArrayList<View> = ArrayList()
        steps.add(createStepView(PermissionOnboardingResources.DrawableIds.manualStepIcon1, languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionStep1)))

        steps.add(createStepView(PermissionOnboardingResources.DrawableIds.manualStepIcon2, languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionStep2)))

        steps.add(createStepView(PermissionOnboardingResources.DrawableIds.manualStepIcon3, languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionStep3)))

        return steps
    }

    override fun getPositiveText(): CharSequence? {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionPositive)
    }

    override fun getCancelText(): CharSequence? {
        return languageService.getString(PermissionOnboardingResources.StringIds.gpsManualPermissionCancel)
    }

    /**
     * Runs once every requested permission is granted within one request.
     */
    override fun onPermissionProvided() {
        analyticsTracker.track("onboarding_location_permission_provided")
    }

    /**
     * Runs on a denial that still has a rationale, and from onContinue or onPermissionsMissing
     * when a permission is still missing.
     */
    override fun onPermissionDenied() {
        analyticsTracker.track("onboarding_location_permission_denied")
    }

    /**
     * Makes onPageChanged keep Next disabled until all permissions are held.
     */
    override fun isMandatory(): Boolean {
        return true
    }

}
