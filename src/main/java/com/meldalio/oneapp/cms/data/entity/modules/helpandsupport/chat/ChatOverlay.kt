/*
 * Holds two chat-overlay flags whose getters turn a stored null into false.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.livechatinterface.cms.IChatOverlay

class ChatOverlay : IChatOverlay {
    private var enableChatOverlayOnTariff: Boolean? = false
    private var enableChatOverlayOnProlongation: Boolean? = false

    override fun enableChatOverlayOnTariff(): Boolean {
        return enableChatOverlayOnTariff ?: false
    }

    override fun enableChatOverlayOnProlongation(): Boolean {
        return enableChatOverlayOnProlongation ?: false
    }
}
