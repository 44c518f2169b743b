/*
 * Request parameters for a campaign call built in one of two shapes. The first carries app data
 * and leaves appInfo and targetPage null. The second carries a target page and app info and leaves
 * appDb null.
 */
package com.meldalio.oneapp.banner.data.entity;

public class CampaignParameters {
    protected Global global;
    protected BannerAppDb appDb;
    protected BannerAppInfo appInfo = null;
    protected String targetPage = null;

    public CampaignParameters(Global global, BannerAppDb appDb) {
        this.global = global;
        this.appDb = appDb;
    }

    public CampaignParameters(String targetPage, BannerAppInfo appInfo, Global global) {
        this.targetPage = targetPage;
        this.global = global;
        this.appInfo = appInfo;
    }
}
