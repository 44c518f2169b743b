package com.meldalio.oneapp.helpandsupportinterface.cms;

/** The help and support module of the CMS configuration. */
public interface IHelpAndSupportSettings {

    /** The support form's settings; never null. */
    ISupportFormTicket supportFormTicket();
}
