/*
 * Sets up a live chat session once a profile arrives. If an install id is stored, it sends
 * customer attributes to the monitoring service, then asks for an engagement, saving page,
 * session, visitor and campaign values in ChatPreferences. Only after that does it initialize the
 * messaging SDK. If there is no install id or a monitoring call fails, it initializes the SDK at
 * once without monitoring params. A successful init registers one callback object with the events
 * receiver; onDestroy clears it. Agent details and page id saved here are read back later by
 * getTitle and buildSde.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import android.widget.Toast
import com.evdedex.api.EvdeDexCallback
import com.evdedex.api.EvdeDexCallbackImpl
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.MonitoringInitParams
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.model.AgentData
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersoneventsreceiver.EvdeDexEventsReceiver
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import org.json.JSONArray

/**
 * Presenter for the conversation screen. mView, mRouter and mInteractor come from BasePresenter,
 * and the SDK callbacks below call back into mView.
 */
class EvdeDexChatPresenter(view: LiveChatContract.ChatRouter?,
                              router: LiveChatContract.ChatFragmentFactory?,
                              interactor: LiveChatContract.ChatInteractor?,
                              private val resources: LanguageService,
                              private val helpAndSupportSettings: IHelpAndSupportSettings,
                              val analytics: Analytics,
                              private val authParamsBuilder: AuthParamsBuilder) : BasePresenter<LiveChatContract.ChatRouter, LiveChatContract.ChatFragmentFactory, LiveChatContract.ChatInteractor>(view, router, interactor), LiveChatContract.ChatConversationView {

    /**
     * Used as the event tag for every analytics.logEvent call in this class.
     */
    val TAG = "EvdeDexChatPresenter"

    /**
     * Assigned only in setProfile. Reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile: IProfile
    private val eventsReceiver: EvdeDexEventsReceiver
    private val preferences: ChatPreferences
    private val notificationHelper: NotificationHelper
    /**
     * Built on the first scheduleRefresh call and reused after that, so its throttling applies
     * across all agent-detail updates.
     */
    private var debouncedRefresh: ThrottledRunnable? = null
    /**
     * Created at most once by registerEvdeDexCallback and set back to null in onDestroy.
     */
    private var evdeDexCallback: EvdeDexCallback? = null

    /**
     * The cast fails with ClassCastException if the located component is not a LiveChatComponent,
     * so the presenter cannot be built without it.
     */
    init {
        val component = ServiceLocator.getComponent() as LiveChatComponent
        preferences = component.getChatConfig()
        notificationHelper = component.getChatSettingsView()
        eventsReceiver = component.getEventsReceiver()
    }

    override fun onCreate() {
        super<BasePresenter>.onCreate()
        mInteractor.init()
        notificationHelper.clearMessages(mView.viewContext)
    }

    /**
     * Both the monitoring success path and every failure path end here. A null params value means
     * the SDK starts without monitoring data. The brand id falls back to an empty string when none
     * is stored.
     */
    private fun initializeLPChat(params: MonitoringInitParams?) {
        Logger.debug("LPChat : initializeLPChat")
        analytics.logEvent(TAG, "LPChat : initializeLPChat")
        EvdeDex.initialize(mView.viewContext.applicationContext,
                InitEvdeDexProperties(
                        preferences.prefs.getString(preferences.brandIdKey, ""),
                        preferences.environment.appId,
                        params,
                        object : InitEvdeDexCallBack {
                            override fun onInitSucceed() {
                                Logger.debug("LPChat : initializeLPChat onInitSucceed")
                                analytics.logEvent(TAG, "LPChat : initializeLPChat onInitSucceed")

                                (mView.viewContext as BaseActivity<*>).runOnUiThread { mView.closeChat(); mView.setInputEnabled(false) }
                                // Registers the callback with the events receiver before the
                                // image-service notifications are configured.
                                registerEvdeDexCallback()
                                // The same pending intent is attached to both the upload and the
                                // download notification builders.
                                val pendingIntent = NotificationHelper.createChatIntent(notificationHelper.context)
                                EvdeDex.setImageServicePendingIntent(pendingIntent)
                                val uploadBuilder = notificationHelper.buildForegroundNotification(
                                        notificationHelper.context,
                                        notificationHelper.repository.getString(AppResourceIds.ChatStringKeys.uploadNotificationTitle).toString(),
                                        android.R.drawable.arrow_up_float,
                                        pendingIntent)
                                val downloadBuilder = notificationHelper.buildForegroundNotification(
                                        notificationHelper.context,
                                        notificationHelper.repository.getString(AppResourceIds.ChatStringKeys.downloadNotificationTitle).toString(),
                                        android.R.drawable.arrow_down_float,
                                        pendingIntent)
                                EvdeDex.setImageServiceUploadNotificationBuilder(uploadBuilder)
                                EvdeDex.setImageServiceDownloadNotificationBuilder(downloadBuilder)
                            }

                            // On failure, shows a short toast with the localized init-failed text
                            // and closes the view, so the chat never opens.
                            override fun onInitFailed(e: Exception?) {
                                Logger.error("LPChat : initializeLPChat onInitFailed $e")
                                analytics.logEvent(TAG, "LPChat : initializeLPChat onInitFailed $e")
                                Toast.makeText((ServiceLocator.getComponent() as AlertDisplay).appContext, resources.getString(AppResourceIds.ChatStringKeys.initFailedMessage), Toast.LENGTH_SHORT).show()
                                mView.finish()
                            }
                        }
                ))
    }

    /**
     * Builds the monitoring request from three parts. Entry points come from a comma-separated
     * settings string and stay null when live chat settings are absent. The page id is whatever
     * the last monitoring response saved. The attribute array is filled by authParamsBuilder.
     */
    private fun buildSde(): MonitoringParams {
        Logger.debug("LPChat : buildSDE start")
        analytics.logEvent(TAG, "LPChat : buildSDE start")
        val eppJson: JSONArray? = helpAndSupportSettings.liveChat?.evdeDexDetails?.evdeDexEntryPoints?.let { JSONArray(StringUtils.split(",", it)) }
        val pageId = preferences.prefs.getString(preferences.pageIdKey)
        val sdeJsonArray = JSONArray()
        authParamsBuilder.buildSdeInfo(sdeJsonArray)
        // Logs the filled attribute array at error level.
        Logger.error("LPChat : engagementAttributes" + sdeJsonArray)
        Logger.debug("LPChat : buildSDE end")
        analytics.logEvent(TAG, "LPChat : buildSDE end")

        return MonitoringParams(pageId, eppJson, sdeJsonArray)
    }

    /**
     * Builds the conversation fragment with auth params from buildAuthParams(false); the
     * token-expiry path uses true instead. Campaign info comes from preferences.
     */
    override fun getFragment() =
            (this.mRouter as LiveChatContract.ChatFragmentFactory).createConversationFragment(authParamsBuilder.buildAuthParams(false),
                    ConversationViewParams().setCampaignInfo(preferences.campaignInfo))

    /**
     * Clears both references so later SDK events are no longer routed to this presenter through
     * the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        evdeDexCallback = null
        eventsReceiver.callback = null
    }

    /**
     * Returns the nickname saved by saveAgentDetails. If none is stored, the empty-string default
     * gives the localized default agent name.
     */
    override fun getTitle(): String {
        val agentName = preferences.prefs.getString(preferences.agentNameKey,
                "")
        return if (agentName.isEmpty())
            resources.getString(AppResourceIds.ChatStringKeys.defaultAgentName).toString() else agentName
    }

    /**
     * Enables the input field on the view.
     */
    override fun showLoading() {
        mView.setInputEnabled(true)
    }

    /**
     * Initializes the composer factory before creating the stream. A network error retry runs
     * mInteractor.refresh on the io scheduler.
     */
    override fun getProfileStream(): StreamComposer<StreamData<IProfile>> {
        NetworkErrorComposerFactory.initialize()
        return NetworkErrorComposerFactory.create(mView.viewContext, Runnable(mInteractor::refresh), Schedulers.io(), ErrorAction("Action.CloseHost"))
    }

    /**
     * Reuses an existing callback instead of creating a second one, but always reassigns it to the
     * receiver.
     */
    private fun registerEvdeDexCallback() {
        if (evdeDexCallback == null) {
            evdeDexCallback = object : EvdeDexCallbackImpl() {
                override fun onConnectionChanged(isConnected: Boolean) {
                    Logger.debug("onConnectionChanged $isConnected")
                    if (isConnected) {
                        mView.showHelp()
                    }
                }

                // closeReason is null when either the conversation data or its close reason is
                // null, and that null is passed to the view.
                override fun onConversationResolved(convData: LPConversationData?) {
                    Logger.debug("onConversationResolved")
                    val closeReason = convData?.closeReason?.name
                    mView.openImage(closeReason)
                }

                // Schedules the throttled refresh on every call. The avatar and nickname are saved
                // only when agentData is non-null.
                override fun onAgentDetailsChanged(agentData: AgentData?) {
                    Logger.debug("onAgentDetailsChanged")
                    scheduleRefresh()
                    agentData?.let { saveAgentDetails(agentData.mAvatarURL, agentData.mNickName) }
                }

                override fun onError(type: TaskType?, message: String?) {
                    Logger.debug("onError")
                    Logger.error("LPChat : " + type!!.name + " " + message)
                }

                // Registers the device id again, then reconnects with auth params built with true.
                override fun onTokenExpired() {
                    Logger.debug("onTokenExpired")
                    notificationHelper.registerDeviceId(mView.viewContext)
                    EvdeDex.reconnect(authParamsBuilder.buildAuthParams(true))
                }

                /**
                 * Callback for when an agent avatar is tapped.
                 */
                override fun onAgentAvatarTapped(agentData: AgentData?) {
                    Logger.debug("onAgentAvatarTapped")
                }
            }

        }
        eventsReceiver.callback = evdeDexCallback as EvdeDexCallbackImpl
    }

    /**
     * Requests an engagement using attributes rebuilt by buildSde. Success and error both lead to
     * initializeLPChat; only success passes the monitoring params through.
     */
    private fun getEngagementAttributes(params: MonitoringInitParams?) {
        Logger.debug("LPChat : getEngagementAttributes")
        analytics.logEvent(TAG, "LPChat : getEngagementAttributes")
        EvdedexMonitoring.getEngagement(mView.viewContext,
                listOf(LPMonitoringIdentity()), buildSde(), object : EngagementCallback {
            override fun onSuccess(data: LPEngagementResponse) {
                Logger.debug("LPChat : getEngagementAttributes onSuccess $data")
                analytics.logEvent(TAG, "LPChat : getEngagementAttributes onSuccess $data")
                val engagementList = data.engagementDetailsList;
                Logger.debug("LPChat : getEngagementAttributes engagementList $engagementList")
                analytics.logEvent(TAG, "LPChat : getEngagementAttributes engagementList $engagementList")
                // Only the first engagement is used; an empty or null list leaves the saved
                // campaign values unchanged.
                if (!engagementList.isNullOrEmpty()) {
                    val engagementDetail = engagementList[0]
                    preferences.campaignId = engagementDetail.campaignId
                    preferences.engagementId = engagementDetail.engagementId
                    // The engagement's contextId is stored as the campaign name.
                    preferences.campaignName = engagementDetail.contextId
                    preferences.sessionId = data.sessionId
                    preferences.visitorId = data.visitorId
                }
                // The page id is saved even when no engagement came back.
                val pageId = data.pageId
                preferences.prefs.putString(preferences.pageIdKey, pageId)
                initializeLPChat(params)
            }

            override fun onError(errorType: MonitoringErrorType?, e: Exception?) {
                Logger.error("LPChat : getEngagementAttributes onError $e")
                analytics.logEvent(TAG, "LPChat : getEngagementAttributes onError $e")
                initializeLPChat(null)
            }
        })
    }

    /**
     * Every call runs through the same ThrottledRunnable instance, whose behaviour decides how
     * bursts of calls are merged.
     */
    private fun scheduleRefresh() {
        if (debouncedRefresh == null) {
            debouncedRefresh = ThrottledRunnable(
                    Runnable { mView.showMainScreen() })
        }
        debouncedRefresh!!.run()
    }

    /**
     * Persists the agent details so getTitle can return the nickname later, then passes the same
     * values to the view.
     */
    private fun saveAgentDetails(avatarUrl: String, nickName: String) {
        preferences.prefs.putString(preferences.agentImageUrlKey, avatarUrl)
        preferences.prefs.putString(preferences.agentNameKey, nickName)
        mView.openWebPage(avatarUrl, nickName)
    }

    /**
     * Entry point of the setup chain. Each branch ends in exactly one initializeLPChat call, given
     * each SDK callback fires once.
     */
    override fun setProfile(profile: IProfile) {
        this.profile = profile
        Logger.debug("LPChat : initializeChat")
        analytics.logEvent(TAG, "LPChat : initializeChat")
        // Monitoring is used only when a non-empty install id is stored. For example, an empty
        // string gives null params, and the elvis branch then initializes directly.
        val params: MonitoringInitParams? = if (!preferences.prefs.getString(preferences.installIdKey, "").isNullOrEmpty())
                MonitoringInitParams(preferences.prefs.getString(preferences.installIdKey, ""))
                else null
        params?.let {
            Logger.debug("LPChat : provideEngagementAttributes")
            analytics.logEvent(TAG, "LPChat : provideEngagementAttributes")
            Logger.debug("LPChat : sendEngagementAttributes")
            analytics.logEvent(TAG, "LPChat : sendEngagementAttributes")
            EvdedexMonitoring.sendSde(mView.viewContext, listOf(LPMonitoringIdentity()), buildSde(),
                    object : SdeCallback {
                        override fun onSuccess(data: LPSdeResponse) {
                            Logger.debug("LPChat : sendEngagementAttributes onSuccess $data")
                            analytics.logEvent(TAG, "LPChat : sendEngagementAttributes onSuccess $data")
                            // The page id is stored before getEngagementAttributes runs, so the
                            // buildSde call made there reads this new value.
                            preferences.prefs.putString(preferences.pageIdKey, data.pageId)
                            preferences.sessionId = data.sessionId
                            preferences.visitorId = data.visitorId
                            getEngagementAttributes(params)
                        }

                        override fun onError(errorType: MonitoringErrorType?, e: Exception?) {
                            Logger.error("LPChat : sendEngagementAttributes onError $e")
                            analytics.logEvent(TAG, "LPChat : sendEngagementAttributes onError $e")
                            // If sending attributes fails, the engagement request is skipped and
                            // the SDK starts without params.
                            initializeLPChat(null)
                        }
                    })
        } ?: initializeLPChat(null)
    }
}
