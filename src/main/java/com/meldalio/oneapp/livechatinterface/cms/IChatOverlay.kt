package com.meldalio.oneapp.livechatinterface.cms

/** Where the CMS shows the chat overlay. */
interface IChatOverlay {
    fun enableChatOverlayOnTariff(): Boolean
    fun enableChatOverlayOnProlongation(): Boolean
}
