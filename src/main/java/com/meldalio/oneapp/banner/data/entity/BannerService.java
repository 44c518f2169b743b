/*
 * Banner subclass for one fixed or mobile service, held in Banner's fmcServices list. Gson maps
 * its Type from the SerializedName wire names, and an unrecognised name leaves type null.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.google.gson.annotations.SerializedName;

public class BannerService extends Banner {
    public enum Type {
        @SerializedName("mobilePostpaid")
        POSTPAID_MOBILE,
        @SerializedName("fixedTV")
        FIXED_TV,
        @SerializedName("fixedInternet")
        FIXED_INTERNET,
        @SerializedName("fixedLine")
        FIXED_PHONE,
        @SerializedName("mobilePrepaid")
        PREPAID_MOBILE,
        @SerializedName("mobileInternet")
        MOBILE_INTERNET
    }

    private Type type;

    public Type getType() {
        return this.type;
    }
}
