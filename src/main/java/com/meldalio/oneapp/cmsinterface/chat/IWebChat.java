package com.meldalio.oneapp.cmsinterface.chat;

/** The CMS settings of the web chat. */
public interface IWebChat {
    boolean webViewChatSupport();

    String getWebViewChatUrl();
}
