/*
 * App and device context carried by CampaignParameters. os is fixed to android, and the other
 * values come from the constructor.
 */
package com.meldalio.oneapp.banner.data.entity;

public class Global {
    protected String appVersion;
    protected String os = "android";
    protected String density;
    protected String langCode;

    public Global(String appVersion, String density, String langCode) {
        this.appVersion = appVersion;
        this.density = density;
        this.langCode = langCode;
    }

}
