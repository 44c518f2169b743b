/*
 * Holds the preference keys and the in-memory campaign session fields for live chat, on top of the
 * base chat preferences. The user-detail accessors map onto stored values. User name and push
 * token both read the base token, which setUserId writes. getUserId returns the brand id, and the
 * user token is the app id.
 */
package app.core

import com.evdedex.infra.BadArgumentException
import com.evdedex.infra.CampaignInfo

class ChatPreferences(prefs: Prefs, val environment: AppVersionProvider) : BaseChatPreferences(prefs), ChatUserDetails {

    override fun getUserName(): String {
        return getToken()
    }

    override fun setUserId(userId: String) {
        setToken(userId)
    }

    override fun getUserToken(): String {
        return environment.appId
    }

    override fun getUserId(): String {
        return prefs.getString(brandIdKey, "")
    }

    val brandIdKey = "Preferences.PREF_BRAND_ID"
    val installIdKey = "Preferences.PREF_APP_INSTALL_ID"
    val authCodeKey = "Preferences.PREF_AUTH_CODE"
    val publicKeyKey = "Preferences.PREF_PUBLIC_KEY"
    val pageIdKey = "Preferences.PREF_PAGE_ID"
    val jwtTokenKey = "Preferences.PREF_LP_JWT_TOKEN"

    /** The device's push token, as its registration stored it (setUserId); empty when none is stored. */
    fun getPushToken(): String = getToken()

    /**
     * Kept in memory only, not in prefs; campaignInfo requires campaignId, engagementId and
     * campaignName, while sessionId and visitorId may be null.
     */
    var engagementId = null as Long?
    var campaignId = null as Long?
    var campaignName = null as String?
    var sessionId = null as String?
    var visitorId: String? = null

    val campaignInfo: CampaignInfo?
        get() {
            Logger.d(TAG + " : getCampaignInfo")
            // If any of the three required fields is null, the result is null without calling the
            // CampaignInfo constructor.
            val info = if (campaignId != null && engagementId != null && campaignName != null) {
                try {
                    CampaignInfo(campaignId!!, engagementId!!, campaignName!!, sessionId, visitorId)
                } catch (e: BadArgumentException) {
                    Logger.error(TAG + " : getCampaignInfo " + e)
                    Logger.error(TAG + " : " + e.message)
                    null
                }
            } else {
                null
            }
            Logger.d(TAG + " : getCampaignInfo " + info)
            return info
        }

    private val TAG = "EvdeDexChatPreferences"

}
