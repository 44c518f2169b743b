/*
 * Pair of counts fixed at construction with no setters: the total number of services and how many
 * of them are mobile postpaid.
 */
package com.meldalio.oneapp.banner.data.entity;

public class CountOfServices {
    protected int total;
    protected int mobilePostpaid;

    public CountOfServices(int total, int mobilePostpaid) {
        this.total = total;
        this.mobilePostpaid = mobilePostpaid;
    }

    public int getTotal() {
        return total;
    }

    public int getMobilePostpaid() {
        return mobilePostpaid;
    }
}
