package com.meldalio.oneapp.billing.data.entity.ebill;

import java.io.Serializable;

/** The e-bill landing card's summary: how many billing accounts have the e-bill and how many not. */
public class EbillSummary implements Serializable {
    protected int activeCount;
    protected int inactiveCount;

    public int getActiveCount() {
        return activeCount;
    }

    public int getInactiveCount() {
        return inactiveCount;
    }
}
