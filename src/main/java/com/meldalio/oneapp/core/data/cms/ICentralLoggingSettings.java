package com.meldalio.oneapp.core.data.cms;

/**
 * Where and how the app sends its logs to the central logging service.
 */
public interface ICentralLoggingSettings {

    String getTokenUrl();

    String getClientId();

    String getClientSecret();
}
