package com.meldalio.oneapp.livechatinterface.cms

/** A chat channel the CMS names for the Genesys chat. */
class Channel {
    @JvmField var name: String? = null
    @JvmField var title: String? = null
}
