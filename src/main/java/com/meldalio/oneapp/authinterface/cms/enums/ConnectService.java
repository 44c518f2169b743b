package com.meldalio.oneapp.authinterface.cms.enums;

/** The kinds of service that the customer can connect to the account. */
public enum ConnectService {
    FIXED_INTERNET, FIXED_VOICE, IDENTIFIER, MOBILE, MOBILE_INTERNET, TELEVISION
}
