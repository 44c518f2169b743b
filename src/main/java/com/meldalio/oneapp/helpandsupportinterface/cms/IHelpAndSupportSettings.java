package com.meldalio.oneapp.helpandsupportinterface.cms;

import com.meldalio.oneapp.cmsinterface.chat.ILiveChat;

/** The help and support module of the CMS configuration. */
public interface IHelpAndSupportSettings {

    /** The support form's settings; never null. */
    ISupportFormTicket supportFormTicket();

    /** The live chat's settings ("liveChat"); null when the CMS names none. */
    ILiveChat getLiveChat();
}
