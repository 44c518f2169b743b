package com.meldalio.oneapp.serviceinterface.cms;

/** The CMS settings of the home gateway service management. */
public interface IManageServiceHomeGatewaySettings {
    boolean isEncryptionTypeChangeEnabled();
}
