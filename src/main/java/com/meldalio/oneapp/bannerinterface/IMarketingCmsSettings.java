package com.meldalio.oneapp.bannerinterface;

/**
 * The marketing module's CMS settings: banners and campaigns show only while it is enabled.
 */
public interface IMarketingCmsSettings {

    boolean isEnabled();
}
