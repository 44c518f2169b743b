/*
 * Read-only summary of one past top-up: target number and label, amount paid as Money, date and a
 * recurring flag. This class has no setters, so the fields are filled from outside it.
 */
package com.meldalio.oneapp.topup.data.entity.history;

import com.meldalio.oneapp.core.data.entity.Money;

public class TopUpHistoryItem {

    protected String id;

    protected String targetPhoneNumber;

    protected String targetLabel;

    protected Money paid;

    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    protected String topupDate;
    
    /**
     * Primitive, so it reads false whenever it was never set.
     */
    protected boolean isRecurring;

    public String getId() {
        return id;
    }

    public String getTargetPhoneNumber() {
        return targetPhoneNumber;
    }

    public String getTargetLabel() {
        return targetLabel;
    }

    public Money getPaid() {
        return paid;
    }

    public String getTopupDate() {
        return topupDate;
    }

    public boolean isRecurring() {
        return isRecurring;
    }
}
