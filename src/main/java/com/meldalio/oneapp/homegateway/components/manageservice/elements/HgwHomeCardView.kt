/*
 * A card for one home. showDetails fills in the title, the device count, the first Wi-Fi name not
 * marked disabled, the router line and then the internet state. A busy flag keeps the internet
 * button disabled while a pause or resume job runs. bindToLifecycle follows the home's internet
 * status stream: loading or pending makes the card busy, success sets paused or running from the
 * ad hoc rule's id, and an error brings back the last known state; all subscriptions are cleared
 * when the lifecycle reports destroy. A tap on the internet button resumes at once when paused,
 * and otherwise asks for confirmation before pausing.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.elements

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.core.ConfirmDialog
import app.core.ErrorContract
import app.core.HomeGatewayComponent
import app.core.HomeInternetUseCase
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.RouterInfo

/**
 * The home router's card on a fixed-internet service's hub: the home's name, whether its internet
 * runs or is paused, the connected devices, the Wi-Fi name and the router; a button pauses the
 * internet (after a confirmation) or resumes it, another opens the device list. Pause and resume
 * are cloud jobs (HomeInternetUseCase); the card follows the home's internet stream while its
 * screen lives.
 */
@SuppressLint("ViewConstructor")
class HgwHomeCardView(context: Context,
                      private val languageService: LanguageService,
                      val homeId: String,
                      manageDevices: View.OnClickListener) : LinearLayout(context), ErrorContract {

    /**
     * Holds the card's stream subscriptions so the destroy event can clear them all together.
     */
    private val disposables = CompositeDisposable()

    var details: HgwHomeDetailResponse? = null
        private set

    private val internetButton: Button
    /**
     * True while a job on the home's internet runs. renderInternet disables the button while it is
     * set, and onInternetStatus uses its earlier value to decide whether a result toast is shown.
     */
    private var busy = false

    init {
        orientation = VERTICAL
        inflate(context, R.layout.hgw_home_card, this)
        internetButton = findViewById(R.id.hgw_card_internet_button)
        internetButton.setOnClickListener { onInternetClicked() }
        findViewById<Button>(R.id.hgw_card_manage_devices).apply {
            text = languageService.getString(R.string.homegateway__manage_service__button_manage_devices)
            setOnClickListener(manageDevices)
        }
        // The home's time rules, where the router features offer them.
        findViewById<Button>(R.id.hgw_card_time_rules).apply {
            // The time rules button shows only when the display manager, built from the
            // component's CMS provider, allows time rules for this home. The check runs once, at
            // construction.
            visibility = if (app.core.HgwDashboardDisplayManager((ServiceLocator.getComponent() as app.core.AppComponentImpl).homeGatewayComponents().cmsProvider)
                            .canManageTimeRules(homeId)) View.VISIBLE else View.GONE
            setOnClickListener {
                // The rule screen receives the home id and the details' service as its session id.
                // If no details have arrived yet, that extra is null.
                context.startActivity(android.content.Intent(context, com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity::class.java)
                        .putExtra(com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity.EXTRA_HOME_ID, homeId)
                        .putExtra(com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity.EXTRA_SESSION_ID, details?.service))
            }
        }
    }

    fun showDetails(details: HgwHomeDetailResponse) {
        this.details = details
        // New details end any busy state, so renderInternet enables the button again.
        busy = false
        // The home's own name is used when present; otherwise the card's default title shows.
        findViewById<TextView>(R.id.hgw_card_title).text = details.name
                ?: languageService.getString(R.string.homegateway__manage_service__card_title)
        findViewById<TextView>(R.id.hgw_card_devices).text =
                languageService.getString(R.string.homegateway__dashboard__connected_devices_active_state, details.connectedDevices)
        // Takes the first Wi-Fi entry whose enabled flag is not false, so a null flag counts as
        // on. For example, [A with enabled false, B with enabled null] shows B. With no list, or
        // no such entry, the Wi-Fi line is hidden.
        val ssid = details.wifi?.firstOrNull { it.enabled != false }?.ssid
        findViewById<TextView>(R.id.hgw_card_wifi).apply {
            visibility = if (ssid == null) View.GONE else View.VISIBLE
            text = ssid?.let { languageService.getString(R.string.homegateway__manage_service__wifi_name, it) }
        }
        // Without router info the router line is not touched here.
        details.router?.let { showRouterInfo(it) }
        renderInternet()
    }

    fun showRouterInfo(router: RouterInfo) {
        findViewById<TextView>(R.id.hgw_card_router).apply {
            visibility = View.VISIBLE
            // A missing model or firmware version becomes an empty string in the text.
            text = languageService.getString(R.string.homegateway__manage_service__router_info, router.model ?: "", router.firmwareVersion ?: "")
        }
    }

    /** A job on the home's internet runs: the button waits. */
    fun showBusy() {
        busy = true
        // The button is disabled directly, and the status line shows the changing text until
        // renderInternet runs again.
        internetButton.isEnabled = false
        findViewById<TextView>(R.id.hgw_card_status).text =
                languageService.getString(R.string.homegateway__manage_service__internet_changing)
    }

    /** The job ended: ruleId set means paused, none means running. */
    fun showInternetState(ruleId: String?) {
        // The held details are updated in place, so isPaused and the next tap read the new state.
        // With no details yet, the card renders as running.
        details?.ruleId = ruleId
        details?.internetStatus = if (ruleId == null) HgwStatus.CONNECTED else HgwStatus.PAUSED
        busy = false
        renderInternet()
    }

    /** The job failed: the last known state stays. */
    fun restoreInternetState() {
        busy = false
        renderInternet()
    }

    /**
     * Paused needs both the paused status and a rule id, because resuming passes that id. A paused
     * status without an id shows as running, and the button then offers pause.
     */
    fun isPaused(): Boolean = details?.internetStatus == HgwStatus.PAUSED && details?.ruleId != null

    private fun renderInternet() {
        val paused = isPaused()
        findViewById<TextView>(R.id.hgw_card_status).text = languageService.getString(
                if (paused) R.string.homegateway__manage_service__internet_paused else R.string.homegateway__manage_service__internet_on)
        internetButton.text = languageService.getString(
                if (paused) R.string.homegateway__manage_service__button_resume_internet else R.string.homegateway__manage_service__button_pause_internet)
        // The button is enabled only while no job runs.
        internetButton.isEnabled = !busy
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        val component = ServiceLocator.getComponent() as HomeGatewayComponent
        // Results are moved to the main thread because the handler changes views.
        disposables.add(component.homeGatewayV2Stream().gatewayInternetStatus(homeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onInternetStatus(it) })
        // On the destroy event every subscription in the set ends, including this one.
        disposables.add(lifecycle.filter { it == LifecycleEvent.DESTROY }.subscribe { disposables.clear() })
    }

    private fun onInternetStatus(status: StreamData<*>) {
        // busy is read before the state changes, because showBusy and the other methods overwrite
        // it.
        val wasBusy = busy
        when (status.status) {
            StreamData.Status.LOADING, StreamData.Status.PENDING -> showBusy()
            StreamData.Status.SUCCESS -> {
                // A success carrying an ad hoc rule means paused under that rule's id; any other
                // data, or none, means running. For example, data with rule id r1 gives paused,
                // and null data gives running.
                val ruleId = (status.data as? com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse)?.ruleId
                showInternetState(ruleId)
                // The toast appears only when a loading or pending state came first. A success
                // without one, such as the stream's first value, just updates the card.
                if (wasBusy) {
                    toast(if (ruleId == null) R.string.homegateway__manage_service__internet_resumed_success_message
                    else R.string.homegateway__manage_service__internet_paused_success_message)
                }
            }
            // An IgnoreTransactionException changes nothing on the card, including the busy flag.
            StreamData.Status.ERROR -> if (status.throwable !is IgnoreTransactionException) {
                restoreInternetState()
                if (wasBusy) {
                    toast(R.string.homegateway__manage_service__error_changing_internet_access)
                }
            }
            else -> {
            }
        }
    }

    private fun toast(message: Int) {
        Toast.makeText(context, languageService.getString(message), Toast.LENGTH_LONG).show()
    }

    private fun onInternetClicked() {
        // Taps before any details arrive do nothing.
        val current = details ?: return
        if (isPaused()) {
            // Resuming starts the job at once with the held rule id; the card then follows the job
            // through the status stream.
            HomeInternetUseCase(homeId, false, current.ruleId).execute()
            return
        }
        val builder = ConfirmDialog.Builder(context)
        builder.titleText = languageService.getString(R.string.homegateway__manage_service__dialog_title_pause_internet_access)
        builder.contentText = languageService.getString(R.string.homegateway__manage_service__dialog_content_pause_internet)
        builder.alertText = languageService.getString(R.string.homegateway__manage_service__button_pause_internet)
        builder.negativeText = languageService.getString(R.string.homegateway__manage_service__button_back)
        // Pausing starts only from the dialog's positive button, and no rule id is passed.
        builder.positiveListener = View.OnClickListener { HomeInternetUseCase(homeId, true, null).execute() }
        ConfirmDialog(builder).show()
    }
}
