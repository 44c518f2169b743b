/*
 * Holds a bill's start and end as date strings, which the detail screen formats as "start - end".
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/** The period a bill covers. */
public class BillingPeriod implements Serializable {
    protected String startDateTime;
    protected String endDateTime;

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }
}
