/*
 * Describes a payable bill through its identity, display text, type, amounts and string dates.
 * Only the calculated amount is writable, so callers can store a computed figure on the bill.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

public interface IBill extends Serializable {
    String getId();

    String getTitle();

    String getSubtitle();

    BillType getBillType();

    Money getCalculatedAmount();

    void setCalculatedAmount(Money calculatedAmount);

    Money getTotalAmount();

    Money getRemainingAmountInTotal();

    String getBillDueDate();

    String getBillDate();
}
