/*
 * Feeds BaseManualPermissionsPresenter the texts, drawable, permissions and manual steps for the
 * mandatory onboarding Wi-Fi permission screen, and reports grant or denial to analytics. Every
 * constructor argument is nullable yet forced with !!, so a null throws NullPointerException
 * before the base presenter is built. Unlike NotificationPermissionPresenter, it does not override
 * hasAllPermissions, so the grant check is left to the base class working from the permission
 * array.
 */
package app.core

import android.Manifest
import android.view.View

class WifiPermissionPresenter(
    view: PermissionContract.PermissionView?,
    languageService: LanguageService?,
    fragmentHelper: FragmentHelper?,
    analyticsTracker: AnalyticsTracker?
) : BaseManualPermissionsPresenter(view!!, languageService!!, fragmentHelper!!, analyticsTracker!!), WifiPresenterContract {

    override fun getLayoutId(): Int {
        // Returns a drawable resource id, not a layout.
        return R.drawable.onboarding_wifi
    }

    override fun getTitle(): CharSequence {
        return languageService.getString(R.string.onboarding__wifi_permission_title)
    }

    override fun getDescription(): CharSequence {
        return languageService.getString(R.string.onboarding__wifi_permission_description)
    }

    override fun getActionText(): CharSequence {
        return languageService.getString(R.string.onboarding__wifi_permission_action)
    }

    override fun getEnabledText(): CharSequence {
        return languageService.getString(R.string.onboarding__wifi_permission_action_enabled_text)
    }

    /**
     * Both entries are normal-protection Android permissions, granted at install time.
     */
    override fun getPermissions(): kotlin.Array<kotlin.String> {
        return arrayOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        )
    }

    override fun getDeniedTitle(): CharSequence? {
        return languageService.getString(R.string.onboarding__wifi_permission_denied_title)
    }

    override fun getDeniedMessage(): CharSequence? {
        return languageService.getString(R.string.onboarding__wifi_permission_denied_message)
    }

    /**
     * Builds four steps in order, drawn with step_one, step_two, step_three and then step_last for
     * the closing step.
     */
    override fun getManualSteps(): ArrayList<View>? {
        val list = ArrayList<View>()
        list.add(
            createStepView(
                R.drawable.step_one,
                languageService.getString(R.string.onboarding__wifi_manual_permission_step_1)
            )
        )
        list.add(
            createStepView(
                R.drawable.step_two,
                languageService.getString(R.string.onboarding__wifi_manual_permission_step_2)
            )
        )
        list.add(
            createStepView(
                R.drawable.step_three,
                languageService.getString(R.string.onboarding__wifi_manual_permission_step_3)
            )
        )
        list.add(
            createStepView(
                R.drawable.step_last,
                languageService.getString(R.string.onboarding__wifi_manual_permission_step_4)
            )
        )
        return list
    }

    override fun getPositiveText(): CharSequence? {
        return languageService.getString(R.string.onboarding__wifi_permission_grant)
    }

    override fun getCancelText(): CharSequence? {
        return languageService.getString(R.string.onboarding__wifi_permission_later)
    }

    override fun onPermissionProvided() {
        analyticsTracker.track("onboarding_wifi_permission_provided")
    }

    override fun onPermissionDenied() {
        analyticsTracker.track("onboarding_wifi_permission_denied")
    }

    /**
     * True makes this step mandatory, where the notification screen returns false.
     */
    override fun isMandatory(): Boolean {
        return true
    }
}
