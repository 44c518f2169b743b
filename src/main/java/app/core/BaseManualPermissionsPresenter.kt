/*
 * Shared presenter for an onboarding page that asks for a set of runtime permissions. Subclasses
 * supply the permission list, the texts and the step views. onCreate fills the page header from
 * them. requestPermissions runs the system request and, on a denial the system will not ask about
 * again, shows a dialog of manual steps whose first button opens the app settings. Results go back
 * through the view's PermissionStepCallback, and onResume closes the flow once every permission is
 * held.
 */
package app.core

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog

abstract class BaseManualPermissionsPresenter(
    view: ManualPermissionsContract.ManualPermissionsView,
    val languageService: LanguageService,
    private val permissionRequester: FragmentHelper,
    val analyticsTracker: AnalyticsTracker
) :
    BasePresenter<ManualPermissionsContract.ManualPermissionsView,
            MvpRouter, BaseInteractor<*>>(view), ManualPermissionsContract.ManualPermissionsPresenter {

    /**
     * Holds the last manual-steps dialog, so a second lasting denial while it is visible does not
     * open another one.
     */
    var dialog: ManualPermissionsDialog? = null

    override fun onCreate() {
        super.onCreate()
        // The value from getLayoutId is passed as the header icon resource.
        mView.setupHeader(getLayoutId(), getTitle(), getDescription(), getActionText())
    }

    override fun onResume() {
        super.onResume()
        // Lets the onboarding presenter re-evaluate the Next button, since permissions may have
        // changed in the system settings while the page was in the background.
        mView.getOnboardingPresenter().onPageChanged()
        if (hasAllPermissions()) {
            mView.finishFlow()
        }
    }

    @SuppressLint("CheckResult")
    final override fun requestPermissions() {
        // This counter is local to each call, so every request counts from zero. The request emits
        // one result per permission. For the GPS page on Android Q and later, three grants bring
        // the count to 3, which equals getPermissions().size, and only then is success reported,
        // once.
        var permissionsCheckCount = 0
        permissionRequester.request(*getPermissions())
            .subscribe { permissionResult ->
                if (permissionResult.isGranted) {
                    Logger.log("JORDAN - Permission %s granted", permissionResult.permission)
                    if (++permissionsCheckCount == getPermissions().size) {
                        mView.getPermissionCallback().onPermissionResult(true)
                        onPermissionProvided()
                    }
                } else if (permissionResult.shouldShowRequestPermissionRationale) {
                    Logger.log(
                        "JORDAN - Permission %s Denied permission without ask never again",
                        permissionResult.permission
                    )
                    mView.getPermissionCallback().onPermissionResult(false)
                    onPermissionDenied()
                } else {
                    Logger.log(
                        "JORDAN - Permission %s Denied permission with ask never again",
                        permissionResult.permission
                    )
                    // The permission was denied with no rationale, which this code treats as a
                    // lasting denial. From here only the settings page can grant it, so the dialog
                    // with manual steps follows.
                    mView.getPermissionCallback().onPermissionResult(false)
                    // No new dialog is built while one is already showing.
                    if (dialog?.isShowing == true) {
                        return@subscribe
                    }
                    // buttons: 1 opens the app settings, 2 cancels
                    dialog = ManualPermissionsDialog(mView.viewContext)
                        .setDialogTitle(getDeniedTitle())
                        .setMessage(getDeniedMessage())
                        .setManualSteps(getManualSteps())
                        .setButtonText(1, getPositiveText())
                        .setButtonListener(1, OpenSettingsListener(this))
                        .setButtonText(2, getCancelText())

                    dialog?.show()
                }
            }
    }

    fun createStepView(drawable: Int, message: CharSequence): TextView {
        val context = mView.viewContext
        val stepView = TextView(context)
        TextStyler.applyStyle(stepView, PermissionOnboardingResources.ThemeIds.stepTextAppearance)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The bottom margin of 16 and the drawable
        // padding are in pixels.
        stepView.layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
            setMargins(0, 0, 0, 16)
        }
        stepView.text = message
        val icon: Drawable? = mView.viewContext.getDrawable(drawable)
        // The icon sits to the left of the text. A null from getDrawable leaves the text with no
        // icon.
        stepView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        stepView.compoundDrawablePadding = 16
        stepView.gravity = Gravity.CENTER_VERTICAL

        return stepView
    }


    /**
     * ANDs the check of each permission, so one missing permission gives false and an empty list
     * gives true. A result of 0 is Android's granted value.
     */
    override fun hasAllPermissions(): Boolean {
        var hasPermission = true
        for (permission in getPermissions()) {
            hasPermission = hasPermission && SelfPermissionChecker.checkPermission(
                mView.viewContext,
                permission
            ) == 0
        }
        return hasPermission
    }

    final override fun trackPermissionState() {
        val enabled = hasAllPermissions()
        val event = AnalyticsEvent.create()
        // Sends 1 when every permission is held and 0 otherwise, tagged with the view's class
        // name.
        event.params.put("value", if (enabled) "1" else "0")
        analyticsTracker.trackEvent(
            mView.viewContext, mView.javaClass.name,
            event
        )
    }

    /**
     * Called when the user moves on. A denial is reported only if something is still missing.
     */
    final override fun onContinue() {
        if (!hasAllPermissions()) {
            onPermissionDenied()
        }
    }

    /**
     * Same check as onContinue, used when the user goes back.
     */
    final override fun onPermissionsMissing() {
        if (!hasAllPermissions()) {
            onPermissionDenied()
        }
    }
}
