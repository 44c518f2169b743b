/*
 * Listens for EvdeDex chat events on the app's local broadcast channel and hands each one to a
 * single optional EvdeDexCallback. Construction alone registers the receiver, so events that
 * arrive before callback is set are logged and dropped. onReceive then picks a callback method by
 * the intent's action string and pulls that event's payload out with EvdeDexIntents helpers.
 */
package com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersoneventsreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.evdedex.api.EvdeDexCallback
import com.evdedex.api.EvdeDexIntents
import app.core.AlertDisplay
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LiveEventBroadcaster
import app.core.Logger
import app.core.ServiceLocator

class EvdeDexEventsReceiver : BroadcastReceiver() {
    private val logTag = "EvdeDexEventsReceiver"

    /**
     * [EvdeDexCallback] implementation notified of the EvdeDex events this receiver gets
     */
    @JvmField
    var callback: EvdeDexCallback? = null

    init {
        // Each new instance registers itself in its initializer, using the filter for all
        // EvdeDex events rather than a hand-picked list.
        val eventBroadcaster = LiveEventBroadcaster.getInstance((ServiceLocator.getComponent() as AlertDisplay).appContext)
        val intentFilter = IntentFilter()
        intentFilter.addAction("LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION")
        intentFilter.addAction("LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION")
        intentFilter.addAction("LP_ON_ERROR_INTENT_ACTION")
        intentFilter.addAction("LP_ON_TOKEN_EXPIRED_INTENT_ACTION")
        val lpIntentFilter = EvdeDexIntents.getIntentFilterForAllEvents()
        eventBroadcaster.registerReceiver(this, lpIntentFilter)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        Logger.debug(logTag, "Got LP intent event with action " + intent.action)
        // Every event is logged first, even when no callback is set and it goes no further.
        val cb = callback ?: return

        // A null action returns early, and actions not listed here fall through without effect.
        when (intent.action ?: return) {
            "LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION" -> {
                val agentData = EvdeDexIntents.getAgentData(intent)
                cb.onAgentAvatarTapped(agentData)
            }
            "LP_ON_ERROR_INTENT_ACTION" -> {
                val taskType = EvdeDexIntents.getOnErrorTaskType(intent)
                val message = EvdeDexIntents.getOnErrorMessage(intent)
                cb.onError(taskType, message)
            }
            "LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION" -> {
                val converstaionData = EvdeDexIntents.getLPConversationData(intent)
                cb.onConversationResolved(converstaionData)
            }
            "LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION" -> {
                val agentData = EvdeDexIntents.getAgentData(intent)
                cb.onAgentDetailsChanged(agentData)
            }
            "LP_ON_CONNECTION_CHANGED_INTENT_ACTION" -> {
                // Passes only the connected flag read from the intent, not a data object.
                cb.onConnectionChanged(EvdeDexIntents.getConnectedValue(intent))
            }
            "LP_ON_TOKEN_EXPIRED_INTENT_ACTION" -> {
                // Token expiry carries no payload, so nothing is read from the intent.
                cb.onTokenExpired()
            }
        }
    }
}
