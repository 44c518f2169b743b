package com.meldalio.oneapp.banner.data.entity;

/** How many add-ons a service has active (sent with the campaign requests). */
public class ActiveAddonsSummary {
    protected int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
