/*
 * Supplies the marketing module's CMS settings, which decide whether campaigns show.
 */
package com.meldalio.oneapp.bannerinterface;

public interface IMarketingCmsSettingsProvider {

    IMarketingCmsSettings provideMarketingCmsSettings();
}
