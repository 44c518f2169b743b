/*
 * Reads fields from a PromotionalMessage's msg_details JSON payload. It converts ids between a
 * number and a "MOENGAGE_"-prefixed string and reads text fields with optString. buildIntent turns
 * the payload into a navigation target, and getCtaActions turns it into a list of call-to-action
 * entries. Every function that reads msg_details returns null or 0 when it is null.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.moe.pushlibrary.models.PromotionalMessage
import com.meldalio.oneapp.notification.data.entity.CtaAction

import org.json.JSONArray
import org.json.JSONException

object MoEngageMessageHelper {

    /**
     * This is the inverse of formatMoEngageId, so "MOENGAGE_42" gives 42. Text without the prefix
     * is parsed as is, and non-numeric text throws NumberFormatException.
     */
    @JvmStatic
    fun parseMoEngageId(moEngageId: String): Long = moEngageId.removePrefix("MOENGAGE_").toLong()

    @JvmStatic
    fun formatMoEngageId(moEngageId: Long): String = "MOENGAGE_$moEngageId"

    @JvmStatic
    fun getTitle(message: PromotionalMessage): String? = message.msg_details?.optString("gcm_title")

    @JvmStatic
    fun getAlert(message: PromotionalMessage): String? = message.msg_details?.optString("gcm_alert")

    @JvmStatic
    fun getSubtext(message: PromotionalMessage): String? = message.msg_details?.optString("gcm_subtext")

    @JvmStatic
    fun getImageUrl(message: PromotionalMessage): String? = message.msg_details?.optString("gcm_image_url")

    /**
     * inbox_expiry is read as text. A missing key gives "" and non-numeric text such as "abc"
     * fails toLongOrNull; both end up as 0.
     */
    @JvmStatic
    fun getInboxExpiry(message: PromotionalMessage): Long =
            message.msg_details?.let { it.optString("inbox_expiry").toLongOrNull() ?: 0L } ?: 0

    @JvmStatic
    fun getReceivedTime(message: PromotionalMessage): Long =
            message.msg_details?.optLong("MOE_MSG_RECEIVED_TIME") ?: 0L

    /**
     * Returns either a String URL for web notifications or an Intent for the named activity, so
     * callers must check the type. A missing key throws JSONException, which gives null. An
     * unloadable class name gives null from the inner catch.
     */
    @JvmStatic
    fun buildIntent(context: Context, message: PromotionalMessage): Any? = message.msg_details?.let { payload ->
        try {
            when (payload.getString("gcm_notificationType")) {
                "gcm_webNotification" -> Uri.parse(payload.getString("gcm_webUrl")).toString()
                else -> try {
                    val className = payload.getString("gcm_activityName")
                    val intent = Intent(context, Class.forName(className)).apply {
                        putExtras(BundleHelper.toBundle(payload))
                        // Setting the action to the current time in milliseconds makes intents
                        // built at different milliseconds unequal under Intent.filterEquals, which
                        // compares actions.
                        action = System.currentTimeMillis().toString()
                    }
                    intent
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * gcm_actions is parsed as a JSON array. m_nav maps to NAV_SCREEN with an extras bundle or to
     * NAV_DEEPLINK, and m_call with a value maps to CALL. Other tags or missing keys are skipped.
     * A missing gcm_actions key becomes "", which JSONArray rejects, so the whole result is null
     * rather than empty. A non-object element also makes the whole result null.
     */
    @JvmStatic
    fun getCtaActions(message: PromotionalMessage): List<CtaAction>? {
        try {
            message.msg_details ?: return null

            return message.msg_details.optString("gcm_actions")?.let { rawActions ->
                val actionHost = JSONArray(rawActions)
                val actions = mutableListOf<CtaAction>()

                for (i in 0 until actionHost.length()) {
                    actionHost.getJSONObject(i)?.let { actionObject ->
                        val tag: String? = actionObject.optString("action_tag")
                        val title: String? = actionObject.optString("action_title")

                        val action: CtaAction? = when (tag) {
                            "m_nav" -> when {
                                // screen is checked before uri, so an object that has both keys
                                // becomes NAV_SCREEN.
                                actionObject.has("screen") -> CtaAction(title, actionObject.optString("screen"), CtaAction.Action.NAV_SCREEN)?.apply {
                                    extras = BundleHelper.toBundle(actionObject.optJSONObject("extras"))
                                }
                                actionObject.has("uri") -> CtaAction(title, actionObject.optString("uri"), CtaAction.Action.NAV_DEEPLINK)
                                else -> null
                            }
                            "m_call" -> when {
                                actionObject.has("value") -> CtaAction(title,
                                        actionObject.optString("value") ?: return null, CtaAction.Action.CALL)
                                else -> null
                            }
                            else -> null
                        }
                        if (action != null) {
                            actions.add(action)
                        }
                    }
                }
                actions
            }
        } catch (e: JSONException) {
            return null
        }
    }
}
