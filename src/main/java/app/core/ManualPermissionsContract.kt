/*
 * Contract between a permission page fragment and its presenter. The view shows the header, ends
 * the flow and exposes the step callback and the onboarding presenter. The presenter supplies the
 * page's texts, permissions and manual steps, and handles the request, check, tracking and
 * navigation events.
 */
package app.core

import android.view.View
import java.util.ArrayList

class ManualPermissionsContract {

    interface ManualPermissionsView : MvpView<ManualPermissionsPresenter> {
        /**
         * The icon id comes from the presenter's getLayoutId.
         */
        fun setupHeader(iconDrawableResId: Int, title: CharSequence, description: CharSequence, actionText: CharSequence)
        fun finishFlow()
        fun getPermissionCallback(): PermissionStepCallback
        fun getOnboardingPresenter(): OnboardingContracts.OnboardingPresenter
    }

    interface ManualPermissionsPresenter : MvpPresenter {
        fun isMandatory(): Boolean
        fun getLayoutId(): Int
        fun getTitle(): CharSequence
        fun getDescription(): CharSequence
        fun getActionText(): CharSequence
        fun getEnabledText(): CharSequence
        fun getPermissions(): Array<String>
        fun getDeniedTitle(): CharSequence?
        fun getDeniedMessage(): CharSequence?
        fun getManualSteps(): ArrayList<View>?
        fun getPositiveText(): CharSequence?
        fun getCancelText(): CharSequence?
        fun onPermissionProvided()
        fun requestPermissions()
        fun hasAllPermissions(): Boolean
        fun trackPermissionState()
        fun onContinue()
        fun onPermissionDenied()
        fun onPermissionsMissing()
    }
}
