package com.meldalio.oneapp.helpandsupportinterface.cms;

/** The help and support module's settings of the CMS configuration. */
public interface IHelpAndSupportSettingsProvider {

    /** Null when the CMS configuration holds no help and support module. */
    IHelpAndSupportSettings getHelpAndSupportSettings();
}
