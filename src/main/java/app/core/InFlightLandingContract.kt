/*
 * MVP contract of the in-flight landing screen. The presenter answers the view's clicks and
 * connection questions, the view shows one state panel, and the router opens system settings pages
 * and the contextual help sheet.
 */
package app.core

import android.widget.TextView
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType

/** The in-flight landing screen: one state panel at a time, as the steering's state says. */
class InFlightLandingContract {

    interface View : MvpView<Presenter> {
        fun showProgress()
        fun showIneligible()
        fun showConnected()
        fun showReadyToUse(isEmailVerify: Boolean)
        fun showOnboarding()
        fun showMissingPermissions(views: ArrayList<TextView>)
        fun showTryingToConnect()
        fun showAuthFailed()
        fun showConnectedToUnknown()
        fun trackScreen(event: AnalyticsEvent)
        /**
         * InFlightBuilder.getNotificationState opens the landing with isFromNotificationExtra set
         * to true; this asks the view whether it was opened that way.
         */
        fun isFromNotification(): Boolean
    }

    interface Presenter : MvpPresenter {
        fun onPrimaryActionClicked()
        fun onOpenSettingsClicked()
        fun onOpenBrowserClicked()
        fun onExitClicked()
        fun handleNewIntent()
        fun hasDefaultReadyToUseTexts(): Boolean
        fun getWifiName(): String
        fun getUsername(): String
        fun getPassword(): String
        fun isConnectedToInFlightWifi(): Boolean
        fun isConnectedToWifi(): Boolean
        fun isConnectedToKnownPortal(): Boolean
    }

    interface Router : MvpRouter {
        fun openLocationSettings()
        fun openWifiSettings()
        /**
         * Either argument may be null.
         */
        fun showHelpSheet(entity: ContextualHelpItem?, type: ContextualHelpItemType?)
    }
}
