/*
 * Read-only record of one past top-up: its id, the target number and label, the amount paid, the
 * date as a string, and whether it was recurring.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;

public final class TopupHistoryItem {

    protected String id;

    protected String targetLabel;

    protected String targetPhoneNumber;

    protected Money paid;

    /**
     * The date is kept as a raw string; no parsing or format check happens here.
     */
    protected String topupDate;

    protected boolean isRecurring;

    public final String getId() {
        return this.id;
    }

    public final String getTargetPhoneNumber() {
        return this.targetPhoneNumber;
    }

    public final String getTargetLabel() {
        return this.targetLabel;
    }

    public final Money getPaid() {
        return this.paid;
    }

    public final String getTopupDate() {
        return this.topupDate;
    }

    public final boolean isRecurring() {
        return this.isRecurring;
    }
}
