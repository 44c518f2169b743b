/*
 * Read-only description of a scheduled repeating top-up: its ID, target number and label, the
 * payment method type, the amount payable and the repeat period. The period type comes from the
 * topupinterface package, so this entity depends on that shared contract.
 */
package com.meldalio.oneapp.topup.data.entity.recurring;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.topupinterface.data.entity.recurring.RecurringPeriod;

public class RecurringTopUp {

    protected String id;

    protected PaymentMethodType paymentMethodType;

    protected RecurringPeriod recurringPeriod;

    protected Money payable;

    protected String targetPhoneNumber;

    protected String targetLabel;

    public String getId() {
        return id;
    }

    public String getTargetPhoneNumber() {
        return targetPhoneNumber;
    }

    public String getTargetLabel() {
        return targetLabel;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public Money getPayable() {
        return payable;
    }

    public RecurringPeriod getRecurringPeriod() {
        return recurringPeriod;
    }
}
