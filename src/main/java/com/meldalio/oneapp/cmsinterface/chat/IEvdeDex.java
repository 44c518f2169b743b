package com.meldalio.oneapp.cmsinterface.chat;

/** The CMS settings of the com.evdedex chat. */
public interface IEvdeDex {
    boolean isAuthFlowEnabled();

    String getEvdeDexAccountId();

    String getEvdeDexAppInstallId();

    String getEvdeDexAuthCode();

    String getEvdeDexPublicKey();

    /** The entry points, comma-separated. */
    String getEvdeDexEntryPoints();
}
