/*
 * Gives read-only access to the Avaya chat's CMS settings: the on switch, the CometD and REST
 * endpoints, attachment limits, survey switches and the language mapping. The nullable getters may
 * return no value, so callers pick their own default.
 */
package com.meldalio.oneapp.livechatinterface.cms

/** The CMS settings of the Avaya chat (REST + CometD). */
interface IAvayaChat {
    fun isEnabled(): Boolean
    fun cometDUrl(): String?
    fun apiUrl(): String?
    fun channel(): String?
    fun escalateQuestion(): String?
    fun isAttachmentUploadEnabled(): Boolean
    fun avayaCampaignUrl(): String?
    fun enablePreChatSurvey(): Boolean
    fun enablePostChatSurvey(): Boolean
    fun languageCodeMap(): LanguageCodeMap?
    fun maximumFileSizeAllowed(): Long?
    fun allowedFileTypes(): String?
    fun keepCometDConnectionPersistent(): Boolean?
    fun enableLocalNotifications(): Boolean?
}
