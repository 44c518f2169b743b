/*
 * Read-only holder for a recurring top-up: its id, the phone number and label it targets, the
 * payment method type, the amount payable and the repeat period. The fields have no setters, and
 * because the class is final its protected fields are reachable only from code in package
 * app.core, so only that code can assign them.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;

public final class RecurringTopUp {

    protected String id;

    protected String targetPhoneNumber;

    protected String targetLabel;

    protected PaymentMethodType paymentMethodType;

    protected Money payable;

    protected RecurringPeriod recurringPeriod;

    public final String getId() {
        return this.id;
    }

    public final String getTargetPhoneNumber() {
        return this.targetPhoneNumber;
    }

    public final String getTargetLabel() {
        return this.targetLabel;
    }

    public final PaymentMethodType getPaymentMethodType() {
        return this.paymentMethodType;
    }

    public final Money getPayable() {
        return this.payable;
    }

    public final RecurringPeriod getRecurringPeriod() {
        return this.recurringPeriod;
    }
}
