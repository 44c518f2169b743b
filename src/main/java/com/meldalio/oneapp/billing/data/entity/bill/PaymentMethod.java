/*
 * Holds a payment method's display name, its type and free-form details, all kept as plain
 * strings.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/** How a bill is paid (e.g. direct debit). */
public class PaymentMethod implements Serializable {
    protected String name;
    protected String type;
    protected String details;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }
}
