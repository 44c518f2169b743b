package com.meldalio.oneapp.serviceinterface.cms;

/** The CMS settings of the eSIM screens. */
public interface IESimInfo {
    boolean isESimIccidMethodEnabled();

    boolean isESimOtpMethodEnabled();

    String getESimLearnMoreUrlLink();

    IIccidValidator getIccidValidator();
}
