/*
 * Contracts for the onboarding pager. The view shows the pages and toggles Next, and the presenter
 * reacts to page changes and to Next or Back. The router builds the three permission page
 * fragments and opens the app settings. A separate factory builds step fragments and settings
 * views for another onboarding flow.
 */
package app.core

import androidx.viewpager.widget.ViewPager
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment

class OnboardingContracts {

    interface OnboardingView : MvpView<OnboardingPresenter> {
        fun showPages()
        /**
         * The pager's current item indexes the presenter's fragment list.
         */
        fun getViewPager(): ViewPager
        fun finish()
        fun setNextEnabled(isEnabled: Boolean)
    }

    interface OnboardingPresenter : MvpPresenter {
        fun onPageChanged()
        fun getFragments(): List<BaseFragment<*>>
        fun onNextClicked()
        fun onBackClicked()
    }

    interface OnboardingRouter : MvpRouter {
        /**
         * Each page gets the callback for permission results and the presenter it reports page
         * changes to.
         */
        fun createLocationFragment(
                callback: PermissionStepCallback,
                presenter: OnboardingPresenter
        ): BasePermissionFragment

        fun createGpsFragment(
                callback: PermissionStepCallback,
                presenter: OnboardingPresenter
        ): BasePermissionFragment

        fun createWifiFragment(
                callback: PermissionStepCallback,
                presenter: OnboardingPresenter
        ): BasePermissionFragment

        fun openAppSettings()
    }

    /** Makes the pages of the router's onboarding in a service, and the view of a page's links. */
    interface FragmentFactory {
        fun createStepFragment(step: com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep, serviceName: String?): com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment?

        fun createSettingsView(links: MutableList<String>, linkTitles: MutableList<String>): android.view.ViewGroup
    }
}
