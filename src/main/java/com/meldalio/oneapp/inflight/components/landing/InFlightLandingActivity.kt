/*
 * An Android screen that shows exactly one of nine status panels for in-flight wifi access. It
 * forwards user actions to a presenter, which in turn calls the show methods here. Each show
 * method calls toggleView to make its panel the only visible container, then may fill that panel's
 * text from presenter queries. Dependencies are injected into mBuilder and passed to the presenter
 * in initPresenter. The containers list must be filled in onCreate before any toggleView call, or
 * no panel is hidden or shown.
 */
package com.meldalio.oneapp.inflight.components.landing

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppToolbar
import javax.inject.Inject
import app.core.AnalyticsEvent
import app.core.ContextualHelpRouter
import app.core.InFlightBuilder
import app.core.InFlightInjector
import app.core.InFlightLandingContract
import app.core.InFlightLandingPresenter
import app.core.LandingInteractor
import app.core.Logger
import app.core.R
import app.core.ServiceLocator

class InFlightLandingActivity : BaseActivity<InFlightLandingContract.Presenter>(), InFlightLandingContract.View {

    /**
     * The panels toggleView switches between; any view not in this list is left alone by it.
     */
    private val containers = ArrayList<View>()

    /**
     * Set by the injector in initPresenter; reading it before that throws, because it is lateinit.
     */
    @Inject
    lateinit var mBuilder: InFlightBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These lookups need the landing layout to be set already; a null result would fail when
        // toggleView reads it.
        containers.add(findViewById<LinearLayout>(R.id.progress_container))
        containers.add(findViewById<LinearLayout>(R.id.onboarding_container))
        containers.add(findViewById<LinearLayout>(R.id.ready_to_use_container))
        containers.add(findViewById<LinearLayout>(R.id.ineligible_container))
        containers.add(findViewById<LinearLayout>(R.id.required_permissions_missing_container))
        containers.add(findViewById<LinearLayout>(R.id.connected_to_unknown_container))
        containers.add(findViewById<LinearLayout>(R.id.trying_to_connect_container))
        containers.add(findViewById<LinearLayout>(R.id.auth_failed_container))
        containers.add(findViewById<LinearLayout>(R.id.connected_container))

        // Three different buttons share the primary action, so the presenter decides what it means
        // from its current state.
        findViewById<AppButton>(R.id.onboarding_button_take_a_tour).setOnClickListener { mPresenter.onPrimaryActionClicked() }
        findViewById<AppButton>(R.id.ineligible_button_return_to).setOnClickListener { mPresenter.onPrimaryActionClicked() }
        findViewById<AppButton>(R.id.ready_to_use_button_take_a_tour).setOnClickListener { mPresenter.onPrimaryActionClicked() }
        findViewById<AppButton>(R.id.connected_to_unknown_button).setOnClickListener { mPresenter.onOpenSettingsClicked() }
        findViewById<AppButton>(R.id.connected_button_open_browser).setOnClickListener { mPresenter.onOpenBrowserClicked() }
        // Logout calls the same exit handler as the toolbar option set in initToolbar.
        findViewById<AppButton>(R.id.connected_button_logout).setOnClickListener { mPresenter.onExitClicked() }
        findViewById<RelativeLayout>(R.id.connected_container_wifi_entry).setOnClickListener {
            val usernameTv = findViewById<TextView>(R.id.auth_failed_username)
            copyToClipboard(usernameTv.text as String)
        }
        findViewById<RelativeLayout>(R.id.connected_container_password_entry).setOnClickListener {
            val passwordTv = findViewById<TextView>(R.id.auth_failed_password)
            copyToClipboard(passwordTv.text as String)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads, such as isFromNotification, use the new
        // extras rather than those of the first launch.
        setIntent(intent)
        mPresenter.handleNewIntent()
    }

    override fun setView() {
        setContentView(R.layout.in_flight_activity_landing)
        window.setBackgroundDrawableResource(R.drawable.bg_dashboard_default)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as InFlightInjector).inject(this)
        setPresenter(InFlightLandingPresenter(this,
                LandingInteractor(mBuilder.inFlightService),
                ContextualHelpRouter(viewContext, mBuilder, mBuilder.navigator),
                mBuilder.wifiManager,
                mBuilder.inFlightRepository,
                mBuilder.credentialsStore,
                mBuilder.portalDetector,
                mBuilder.notificationHelper,
                mBuilder.userPreferences,
                mBuilder.permissionHelper,
                mBuilder.browserLauncher,
                mBuilder.settingsLauncher,
                mBuilder.analyticsTracker))
    }

    override fun showProgress() {
        toggleView(findViewById(R.id.progress_container))
    }

    override fun showIneligible() {
        toggleView(findViewById(R.id.ineligible_container))
    }

    override fun showConnected() {
        toggleView(findViewById(R.id.connected_container))
    }

    /**
     * isEmailVerify hides both the email link and the tour button when true and shows both when
     * false.
     */
    override fun showReadyToUse(isEmailVerify: Boolean) {
        toggleView(findViewById(R.id.ready_to_use_container))
        // The title and subtitle are replaced from the language service only when the presenter
        // reports that the default texts are not in use; otherwise the layout text stays.
        if (!mPresenter.hasDefaultReadyToUseTexts()) {
            val txtTitle = findViewById<TextView>(R.id.ready_to_use_title_tv)
            txtTitle.text = mLanguageService.getString(R.string.in_flight_landing_ready_to_use_title)
            val txtSubtitle = findViewById<TextView>(R.id.ready_to_use_desc_1_tv)
            txtSubtitle.text = mLanguageService.getString(R.string.in_flight_landing_ready_to_use_subtitle)
        }
        findViewById<TextView>(R.id.ready_to_use_txt_email_link)
                .visibility = if (!isEmailVerify) View.VISIBLE else View.GONE
        val takeATourButton = findViewById<AppButton>(R.id.ready_to_use_button_take_a_tour)
        takeATourButton.visibility = if (isEmailVerify) View.GONE else View.VISIBLE
    }

    override fun showOnboarding() {
        toggleView(findViewById(R.id.onboarding_container))
    }

    override fun showMissingPermissions(views: ArrayList<TextView>) {
        toggleView(findViewById(R.id.required_permissions_missing_container))
        // Clearing first keeps repeated calls from piling up duplicate rows; each passed view must
        // have no parent yet, or addView throws.
        findViewById<LinearLayout>(R.id.required_permissions_layout_txt).removeAllViews()
        views.forEach {
            findViewById<LinearLayout>(R.id.required_permissions_layout_txt).addView(it)
        }
    }

    override fun showTryingToConnect() {
        toggleView(findViewById(R.id.trying_to_connect_container))
    }

    override fun showAuthFailed() {
        toggleView(findViewById(R.id.auth_failed_container))
        // The panel is made visible before its fields are filled, so the values come from the
        // presenter at the moment of this call.
        findViewById<TextView>(R.id.auth_failed_wifi).text = mPresenter.getWifiName()
        findViewById<TextView>(R.id.auth_failed_username).text = mPresenter.getUsername()
        findViewById<TextView>(R.id.auth_failed_password).text = mPresenter.getPassword()
    }

    override fun showConnectedToUnknown() {
        toggleView(findViewById(R.id.connected_to_unknown_container))

        // The switch button is wanted whenever the device is not on the in-flight network.
        val shouldShowSwitchToSettingsButton = !mPresenter.isConnectedToInFlightWifi()
        val shouldShowUnknownDescription = mPresenter.isConnectedToWifi() && !mPresenter.isConnectedToKnownPortal()
        // This ends up as switch OR unknownDescription; for example, on the in-flight network
        // behind a known portal both are false and the description and button are hidden.
        var shouldShowTryingToConnect = shouldShowSwitchToSettingsButton

        // description and button are shown when off the in-flight wifi or on an unknown portal
        if (shouldShowUnknownDescription) {
            shouldShowTryingToConnect = true
        }

        // Both true, such as a different network with an unknown portal, gives the not-connected
        // text and a switch-wifi button.
        if (shouldShowSwitchToSettingsButton && shouldShowUnknownDescription) {
            findViewById<TextView>(R.id.connected_to_unknown_desc_tv).text = mLanguageService.getString(R.string.in_flight_landing_not_connected_to_inflight)
            findViewById<AppButton>(R.id.connected_to_unknown_button).text = mLanguageService.getString(R.string.in_flight_landing_switch_wifi)
        } else if (shouldShowSwitchToSettingsButton) {
            findViewById<TextView>(R.id.connected_to_unknown_desc_tv).text = mLanguageService.getString(R.string.in_flight_landing_unknown_wifi_disconnected)
            findViewById<AppButton>(R.id.connected_to_unknown_button).text = mLanguageService.getString(R.string.in_flight_landing_switch_wifi)
        } else if (shouldShowUnknownDescription) {
            findViewById<TextView>(R.id.connected_to_unknown_desc_tv).text = mLanguageService.getString(R.string.in_flight_landing_not_authorized_on_wifi)
            findViewById<AppButton>(R.id.connected_to_unknown_button).text = mLanguageService.getString(R.string.inflight_welcome_to_wifi)
        }

        findViewById<TextView>(R.id.connected_to_unknown_desc_tv)
                .visibility = if (shouldShowTryingToConnect) View.VISIBLE else View.GONE

        findViewById<AppButton>(R.id.connected_to_unknown_button)
                .visibility = if (shouldShowTryingToConnect) View.VISIBLE else View.GONE
    }

    /**
     * Overridden so the base class does not log the screen; screen tracking goes through
     * trackScreen instead.
     */
    override fun logScreenName() {
        /*We are using 'trackScreen' to track our screen*/
        Logger.info("prevent screen log from base")
    }

    override fun trackScreen(event: AnalyticsEvent) {
        // The analytics helper is resolved lazily, only when the first screen event is tracked.
        mLazyLoadAnalyticsUtil.get().trackScreen(this, event)
    }

    override fun isFromNotification(): Boolean {
        // An intent without this extra counts as not opened from a notification.
        return intent.getBooleanExtra(isFromNotificationExtra, false)
    }

    protected fun copyToClipboard(text: String) {
        // The system clipboard service is fetched through the view context cast to an Activity.
        with(viewContext as Activity) {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The same text serves as both the clip label and its content.
            val clip = ClipData.newPlainText(text, text)
            clipboardManager.setPrimaryClip(clip)
        }
        // A long toast confirms the copy after the clip is set.
        Toast.makeText(viewContext, mLanguageService.getString(R.string.inflight_copied_to_clipboard), Toast.LENGTH_LONG).show()
    }

    override fun initToolbar() {
        super.initToolbar()
        (getToolbar() as AppToolbar).setIcon(R.drawable.ic_navbar_home)
        (getToolbar() as AppToolbar).setOptionsClickListener { mPresenter.onExitClicked() }
    }

    /**
     * Matching is by reference: the given view becomes VISIBLE and every other container GONE, so
     * a view not in the list hides all nine.
     */
    fun toggleView(view: View) {
        containers.forEach {
            if (it == view) {
                Logger.debug("#### - setting TRUE for - %s", it.id)
                it.visibility = View.VISIBLE
            } else {
                Logger.debug("#### - setting FALSE for - %s", it.id)
                it.visibility = View.GONE
            }
        }

        // These lines log each container's id and its resulting visibility after the switch, one
        // line per panel.
        run { Logger.debug("#### progress_container : %s : %s", findViewById<LinearLayout>(R.id.progress_container).id, findViewById<LinearLayout>(R.id.progress_container).visibility) }
        run { Logger.debug("#### onboarding_container : %s : %s", findViewById<LinearLayout>(R.id.onboarding_container).id, findViewById<LinearLayout>(R.id.onboarding_container).visibility) }
        run { Logger.debug("#### ready_to_use_container : %s : %s", findViewById<LinearLayout>(R.id.ready_to_use_container).id, findViewById<LinearLayout>(R.id.ready_to_use_container).visibility) }
        run { Logger.debug("#### ineligible_container : %s : %s", findViewById<LinearLayout>(R.id.ineligible_container).id, findViewById<LinearLayout>(R.id.ineligible_container).visibility) }
        run { Logger.debug("#### required_permissions_missing_container : %s : %s", findViewById<LinearLayout>(R.id.required_permissions_missing_container).id, findViewById<LinearLayout>(R.id.required_permissions_missing_container).visibility) }
        run { Logger.debug("#### connected_to_unknown_container : %s : %s", findViewById<LinearLayout>(R.id.connected_to_unknown_container).id, findViewById<LinearLayout>(R.id.connected_to_unknown_container).visibility) }
        run { Logger.debug("#### trying_to_connect_container : %s : %s", findViewById<LinearLayout>(R.id.trying_to_connect_container).id, findViewById<LinearLayout>(R.id.trying_to_connect_container).visibility) }
        run { Logger.debug("#### auth_failed_container : %s : %s", findViewById<LinearLayout>(R.id.auth_failed_container).id, findViewById<LinearLayout>(R.id.auth_failed_container).visibility) }
        run { Logger.debug("#### connected_container : %s : %s", findViewById<LinearLayout>(R.id.connected_container).id, findViewById<LinearLayout>(R.id.connected_container).visibility) }
    }

    companion object {
        /**
         * Intent extra key that callers set to true when launching from a notification;
         * isFromNotification reads it.
         */
        val isFromNotificationExtra: String = "InFlightLandingActivity.IS_FROM_NOTIFICATION"
    }
}
