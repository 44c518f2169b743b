/*
 * Holds the EvdeDex chat settings from the live chat block. Each string getter passes its value
 * through and may return null; the auth flag reads a missing value as false.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.cmsinterface.chat.IEvdeDex

/** The CMS's com.evdedex chat section ("evdedex" of "liveChat"). */
class EvdeDex : IEvdeDex {
    private var authFlowEnabled: Boolean? = false
    private var accountId: String? = null
    private var appInstallId: String? = null
    private var authCode: String? = null
    private var publicKey: String? = null
    private var entryPoints: String? = null

    /**
     * The field is nullable, and the elvis operator turns a stored null into false.
     */
    override fun isAuthFlowEnabled(): Boolean = authFlowEnabled ?: false
    override fun getEvdeDexAccountId(): String? = accountId
    override fun getEvdeDexAppInstallId(): String? = appInstallId
    override fun getEvdeDexAuthCode(): String? = authCode
    override fun getEvdeDexPublicKey(): String? = publicKey
    override fun getEvdeDexEntryPoints(): String? = entryPoints
}
