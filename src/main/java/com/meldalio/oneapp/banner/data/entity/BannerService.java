package com.meldalio.oneapp.banner.data.entity;

import o.ApiValue;

/**
 * Extends Banner, so every FMC service also carries all banner fields.
 */
public class BannerService extends Banner {
    public enum Type {
        @ApiValue(value = "mobilePostpaid")
        POSTPAID_MOBILE,
        @ApiValue(value = "fixedTV")
        FIXED_TV,
        @ApiValue(value = "fixedInternet")
        FIXED_INTERNET,
        @ApiValue(value = "fixedLine")
        FIXED_PHONE,
        @ApiValue(value = "mobilePrepaid")
        PREPAID_MOBILE,
        @ApiValue(value = "mobileInternet")
        MOBILE_INTERNET
    }

    /**
     * There is no setter, so getType returns null unless the field is filled from outside this
     * class.
     */
    private Type type;

    public Type getType() {
        return this.type;
    }
}
