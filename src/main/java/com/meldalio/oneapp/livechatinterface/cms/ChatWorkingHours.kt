package com.meldalio.oneapp.livechatinterface.cms

/** The chat's working hours as the CMS names them. */
class ChatWorkingHours {
    @JvmField var from: String? = null
    @JvmField var to: String? = null
}
