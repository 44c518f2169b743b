/*
 * Declares the live chat block of the help and support settings: an overall switch, the EvdeDex,
 * Genesys, Avaya and web chat sections, a switch for accounts without residential service, the
 * overlay and the working hours.
 */
package com.meldalio.oneapp.cmsinterface.chat;

import com.meldalio.oneapp.livechatinterface.cms.ChatWorkingHours;
import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat;
import com.meldalio.oneapp.livechatinterface.cms.IChatOverlay;
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat;

/** The live-chat section of the CMS help and support settings. */
public interface ILiveChat {
    boolean isEnableLiveChat();

    IEvdeDex getEvdeDexDetails();

    IGenesysChat genesysChatDetails();

    IWebChat getWebChat();

    boolean isDisableChatForNoResidentialService();

    IAvayaChat avayaChatDetails();

    IChatOverlay chatOverlay();

    ChatWorkingHours chatWorkingHours();
}
