/*
 * Holds the settings for one live-chat provider behind IGenesysChat. Here isEnabled depends only
 * on the enabled flag and does not check that any URL is present. Some flags are turned from null
 * into false, while others are returned as nullable values. Three agent-related getters read
 * through an optional nested agent block and return null when that block is absent.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.livechatinterface.cms.Agent
import com.meldalio.oneapp.livechatinterface.cms.Channel
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat
import com.meldalio.oneapp.livechatinterface.cms.IGenesysSurvey
import com.meldalio.oneapp.livechatinterface.cms.LanguageCodeMap

class GenesysChat : IGenesysChat {
    private var enabled: Boolean? = false
    private var cometDUrl: String? = null
    private var apiUrl: String? = null
    private var enableAttachmentUpload: Boolean? = false
    private var enableAttachmentUploadToAgentOnly: Boolean? = false
    private var defaultChannelName: String? = null
    private var channels: List<Channel?>? = null
    private var survey: GenesysSurvey? = null
    private var defaultNickName: String? = null
    private var msisdnFieldName: String? = null
    private var useMsisdnAsDefaultNickname: Boolean? = false
    private var keepCometDConnectionPersistent: Boolean? = false
    private var enableLocalNotifications: Boolean? = false
    private var languageCodeMap: LanguageCodeMap? = null
    private var enableAutomaticContactCreationPayload: Boolean? = false
    /**
     * A null flag reads as false. No URL or channel check is made here.
     */
    override fun isEnabled(): Boolean {
        return enabled ?: false
    }

    override fun cometDUrl(): String? {
        return cometDUrl
    }

    override fun apiUrl(): String? {
        return apiUrl
    }

    override fun isAttachmentUploadEnabled(): Boolean {
        return enableAttachmentUpload ?: false
    }

    override fun isAttachmentUploadToAgentOnly(): Boolean {
        return enableAttachmentUploadToAgentOnly ?: false
    }

    override fun defaultChannel(): String? {
        return defaultChannelName
    }

    /**
     * A missing list becomes an empty list, but its entries may still be null.
     */
    override fun channels(): List<Channel?> {
        return channels ?: emptyList()
    }

    override fun survey(): IGenesysSurvey? {
        return survey
    }

    override fun defaultNickName(): String? {
        return defaultNickName
    }

    override fun msisdnFieldName(): String? {
        return msisdnFieldName
    }

    override fun languageCodeMap(): LanguageCodeMap? {
        return languageCodeMap
    }

    /**
     * These nullable flags are returned unconverted, so null stays distinct from false.
     */
    override fun useMsisdnAsDefaultNickname(): Boolean? {
        return useMsisdnAsDefaultNickname
    }

    override fun keepCometDConnectionPersistent(): Boolean? {
        return keepCometDConnectionPersistent
    }

    override fun enableLocalNotifications(): Boolean? {
        return enableLocalNotifications
    }

    override fun checkAgentAvailability(): Boolean? {
        // Returns null when the agent block is absent, and otherwise the block's own value. The
        // next two getters follow the same pattern.
        return if (agent != null) {
            agent!!.checkAgentAvailability
        } else null
    }

    override fun agentAvailabilityApiUrl(): String? {
        return if (agent != null) {
            agent!!.agentAvailabilityApiUrl
        } else null
    }

    override fun startCometDWhenUserStartsTyping(): Boolean? {
        return if (agent != null) {
            agent!!.startCometDWhenUserStartsTyping
        } else null
    }

    override fun enableAutomaticContactCreationPayload(): Boolean? {
        return enableAutomaticContactCreationPayload
    }

    /**
     * This optional block is read only through the three agent getters above.
     */
    private var agent: Agent? = null
}
