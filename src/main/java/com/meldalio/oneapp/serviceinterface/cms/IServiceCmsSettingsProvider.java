/*
 * The single entry point that hands out the service module's CMS settings.
 */
package com.meldalio.oneapp.serviceinterface.cms;

public interface IServiceCmsSettingsProvider {

    IServiceCmsSettings getServiceSettings();
}
