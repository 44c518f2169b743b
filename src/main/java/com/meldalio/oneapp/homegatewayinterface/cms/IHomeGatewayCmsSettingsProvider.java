package com.meldalio.oneapp.homegatewayinterface.cms;

/**
 * Provides the home gateway settings of the CMS configuration.
 */
public interface IHomeGatewayCmsSettingsProvider {

    IHgwFeaturesConfig getHomeGatewayCmsSettings();
}
