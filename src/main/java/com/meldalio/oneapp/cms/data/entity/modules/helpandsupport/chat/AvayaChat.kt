/*
 * Holds the settings for one live-chat provider behind IAvayaChat. Most Boolean flags are nullable
 * and their getters turn null into false. The last two flags are returned as stored, nulls
 * included. isEnabled combines the master flag with the three connection values, so a section that
 * is flagged on but incomplete still counts as disabled.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat
import com.meldalio.oneapp.livechatinterface.cms.LanguageCodeMap

class AvayaChat : IAvayaChat {

    private var enabled: Boolean? = false
    private var cometDUrl: String? = null
    private var apiUrl: String? = null
    private var avayaCampaignUrl: String? = null
    private var channelName: String? = null
    private var enableAttachmentUpload: Boolean? = false
    private var enablePreChatSurvey: Boolean? = false
    private var enablePostChatSurvey: Boolean? = false
    private var languageCodeMap: LanguageCodeMap? = null
    private var escalateQuestion: String? = null
    /**
     * Starts at 1000000, and the allowed-types text starts empty. Their getters pass through
     * whatever is stored, including null.
     */
    private var maximumFileSizeAllowed: Long? = 1000000
    private var allowedFileTypes: String? = ""
    private var keepCometDConnectionPersistent: Boolean? = false
    private var enableLocalNotifications: Boolean? = false

    override fun isEnabled(): Boolean {
        // All of cometDUrl, apiUrl and channelName must be non-null and enabled must be true. If
        // any one is missing, or enabled is null or false, the result is false. For example,
        // enabled true with a null channelName gives false.
        return cometDUrl != null && apiUrl != null && channelName != null && enabled != false && enabled ?: false
    }

    override fun cometDUrl(): String? {
        return cometDUrl
    }

    override fun apiUrl(): String? {
        return apiUrl
    }

    override fun channel(): String? {
        return channelName
    }

    override fun escalateQuestion(): String? {
        return escalateQuestion
    }

    override fun isAttachmentUploadEnabled(): Boolean {
        return enableAttachmentUpload ?: false
    }

    override fun avayaCampaignUrl(): String? {
        return avayaCampaignUrl
    }

    override fun enablePreChatSurvey(): Boolean {
        return enablePreChatSurvey ?: false
    }

    override fun enablePostChatSurvey(): Boolean {
        return enablePostChatSurvey ?: false
    }

    override fun languageCodeMap(): LanguageCodeMap? {
        return languageCodeMap
    }

    override fun maximumFileSizeAllowed(): Long? {
        return maximumFileSizeAllowed
    }

    override fun allowedFileTypes(): String? {
        return allowedFileTypes
    }

    /**
     * Unlike the other flags, this one and enableLocalNotifications return the raw Boolean?, so
     * callers must handle null themselves.
     */
    override fun keepCometDConnectionPersistent(): Boolean? {
        return keepCometDConnectionPersistent
    }

    override fun enableLocalNotifications(): Boolean? {
        return enableLocalNotifications
    }
}
