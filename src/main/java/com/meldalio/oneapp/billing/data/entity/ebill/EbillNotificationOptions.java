/*
 * Holds a billing account's id and the e-bill notification options offered for it, each with its
 * type, value and whether it is selected.
 */
package com.meldalio.oneapp.billing.data.entity.ebill;

import java.io.Serializable;
import java.util.List;

/** The notification options of a billing account's e-bill. */
public class EbillNotificationOptions implements Serializable {
    protected String billingAccountId;
    protected List<EbillNotificationOption> notificationOptions;

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public List<EbillNotificationOption> getNotificationOptions() {
        return notificationOptions;
    }
}
