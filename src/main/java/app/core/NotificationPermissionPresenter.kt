/*
 * Feeds BaseManualPermissionsPresenter the texts, drawable, permission and manual steps for the
 * optional onboarding notification-access screen, and reports the outcome to analytics. Grant
 * state comes from NotificationListenerChecker on the view's context, since
 * BIND_NOTIFICATION_LISTENER_SERVICE is held by the system and is not granted to apps through a
 * runtime request; the user grants listener access in system settings.
 */
package app.core

import android.Manifest
import android.view.View

class NotificationPermissionPresenter : BaseManualPermissionsPresenter,
    NotificationPresenterContract {

    constructor(
        view: LocationPermissionContract.LocationPermissionView,
        languageService: LanguageService, fragmentHelper: FragmentHelper,
        analyticsTracker: AnalyticsTracker
    ) : super(view, languageService, fragmentHelper, analyticsTracker)

    override fun getLayoutId(): Int {
        // Returns a drawable resource id, not a layout.
        return R.drawable.onboarding_notifications
    }

    override fun getTitle(): CharSequence {
        return languageService.getString(R.string.onboarding__notification_permission_title)
    }

    override fun getDescription(): CharSequence {
        return languageService.getString(R.string.onboarding__notification_permission_description)
    }

    override fun getActionText(): CharSequence {
        return languageService.getString(R.string.onboarding__notification_permission_action)
    }

    override fun getEnabledText(): CharSequence {
        return languageService.getString(R.string.onboarding__notification_permission_action_enabled_text)
    }

    /**
     * Apps cannot receive this permission through a runtime request, so hasAllPermissions checks
     * listener access instead of this array.
     */
    override fun getPermissions(): kotlin.Array<kotlin.String> {
        return arrayOf(
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
        )
    }

    override fun getDeniedTitle(): CharSequence? {
        return languageService.getString(R.string.onboarding__notification_permission_denied_title)
    }

    override fun getDeniedMessage(): CharSequence? {
        return languageService.getString(R.string.onboarding__notification_permission_denied_message)
    }

    /**
     * Always builds three steps in order, drawn with step_one, step_two and step_last, the last
     * drawable closing the sequence.
     */
    override fun getManualSteps(): ArrayList<View>? {
        val list = ArrayList<View>()
        list.add(
            createStepView(
                R.drawable.step_one,
                languageService.getString(R.string.onboarding__notification_manual_permission_step_1)
            )
        )
        list.add(
            createStepView(
                R.drawable.step_two,
                languageService.getString(R.string.onboarding__notification_manual_permission_step_2)
            )
        )
        list.add(
            createStepView(
                R.drawable.step_last,
                languageService.getString(R.string.onboarding__notification_manual_permission_step_3)
            )
        )
        return list
    }

    override fun getPositiveText(): CharSequence? {
        return languageService.getString(R.string.onboarding__notification_permission_grant)
    }

    override fun getCancelText(): CharSequence? {
        return languageService.getString(R.string.onboarding__notification_permission_later)
    }

    /**
     * True once notification listener access for this app is granted, as
     * NotificationListenerChecker reports it for mView's context.
     */
    override fun hasAllPermissions(): Boolean {
        return NotificationListenerChecker.create(mView.viewContext).isGranted()
    }

    override fun onPermissionProvided() {
        analyticsTracker.track("onboarding_notification_permission_provided")
    }

    override fun onPermissionDenied() {
        analyticsTracker.track("onboarding_notification_permission_denied")
    }

    /**
     * Unlike WifiPermissionPresenter, which returns true, this step is not mandatory.
     */
    override fun isMandatory(): Boolean {
        return false
    }
}
