/*
 * Gathers the live-chat configuration, with one optional section per provider together with
 * overlay and working-hours settings, and exposes them through ILiveChat. Each getter returns its
 * section as stored. The master flag is not combined with the providers' own enabled checks, so
 * callers must consult both.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.cmsinterface.chat.ILiveChat
import com.meldalio.oneapp.cmsinterface.chat.IEvdeDex
import com.meldalio.oneapp.cmsinterface.chat.IWebChat
import com.meldalio.oneapp.livechatinterface.cms.ChatWorkingHours
import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat
import com.meldalio.oneapp.livechatinterface.cms.IChatOverlay
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat

class LiveChat : ILiveChat {

    /**
     * isEnableLiveChat returns this flag alone, whether or not any provider section is present or
     * enabled.
     */
    private var enable = false
    private var disableChatForNonResidentialServices = false
    private var evdedex: EvdeDex? = null
    private var webChat: WebChat? = null
    private var genesys: GenesysChat? = null
    private var avaya: AvayaChat? = null
    private var chatOverlay: ChatOverlay? = null


    private var chatWorkingHours: ChatWorkingHours? = null

    override fun isEnableLiveChat(): Boolean {
        return enable
    }

    /**
     * Unlike the other getters this one is non-null. With no evdedex section the cast throws
     * instead of returning null.
     */
    override fun getEvdeDexDetails(): IEvdeDex {
        return evdedex as EvdeDex
    }

    override fun genesysChatDetails(): IGenesysChat? {
        return genesys
    }

    override fun getWebChat(): IWebChat? {
        return webChat
    }

    override fun isDisableChatForNoResidentialService(): Boolean {
        return disableChatForNonResidentialServices
    }

    override fun avayaChatDetails(): IAvayaChat? {
        return avaya
    }

    override fun chatOverlay(): IChatOverlay? {
        return chatOverlay
    }

    override fun chatWorkingHours(): ChatWorkingHours? {
        return chatWorkingHours
    }
}
