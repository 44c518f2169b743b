/*
 * Holds the web chat switch and URL from the live chat block.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.cmsinterface.chat.IWebChat

/** The CMS's web chat section ("webChat" of "liveChat"). */
class WebChat : IWebChat {
    private var webViewChatSupport: Boolean? = false
    private var webViewChatUrl: String? = null

    /**
     * A null in the nullable flag reads as false, so web chat stays off unless set to true.
     */
    override fun webViewChatSupport(): Boolean = webViewChatSupport ?: false
    override fun getWebViewChatUrl(): String? = webViewChatUrl
}
