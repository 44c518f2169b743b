package com.meldalio.oneapp.serviceinterface.cms;

/** The ICCID check of the eSIM screens: a pattern, applied when enabled. */
public interface IIccidValidator {
    boolean isEnable();

    String getValidationPattern();
}
