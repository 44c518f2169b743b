/*
 * Gives read-only access to the Genesys chat's CMS settings: endpoints, attachment rules, the
 * channels and the default among them, the survey, nickname defaults and agent-availability
 * checks. Getters typed Boolean? may return null rather than false, so each caller chooses its own
 * default.
 */
package com.meldalio.oneapp.livechatinterface.cms

/** The CMS settings of the Genesys chat (REST + CometD). */
interface IGenesysChat {
    fun isEnabled(): Boolean
    fun cometDUrl(): String?
    fun apiUrl(): String?
    fun isAttachmentUploadEnabled(): Boolean
    fun isAttachmentUploadToAgentOnly(): Boolean
    fun defaultChannel(): String?
    fun channels(): List<Channel?>
    fun survey(): IGenesysSurvey?
    fun defaultNickName(): String?
    fun msisdnFieldName(): String?
    fun languageCodeMap(): LanguageCodeMap?
    fun useMsisdnAsDefaultNickname(): Boolean?
    fun keepCometDConnectionPersistent(): Boolean?
    fun enableLocalNotifications(): Boolean?
    fun checkAgentAvailability(): Boolean?
    fun agentAvailabilityApiUrl(): String?
    fun startCometDWhenUserStartsTyping(): Boolean?
    fun enableAutomaticContactCreationPayload(): Boolean?
}
