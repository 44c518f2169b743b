/*
 * Holds one bill's data as exposed through IBill: identity, number, type, billing account, state,
 * dates kept as strings, and several Money amounts. The state checks compare the BillStates field,
 * so a null state counts as unpaid but not as settled, processing or partially paid. Title and
 * subtitle come from the billing account, with an empty string when no account is present.
 * isOverDue parses the due-date string with Joda-Time.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

import app.core.IBill;
import app.core.BillType;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class Bill implements IBill, Serializable {

    protected String id;
    protected String billNo;
    protected BillType billType;
    protected BillingAccount billingAccount;
    protected BillStates state;
    protected String paymentDueDate;
    protected String paymentDate;
    protected String type;
    protected String billDate;
    protected Money amountDue;
    protected Money totalAmount;
    protected DunningState dunningState;
    protected boolean isBillUnpayable;
    protected Money mCalculatedAmount;
    protected Money taxIncludedAmount;

    /**
     * Creates a bill whose billing account carries only the given name.
     */
    public Bill(String name, BillType billType, Money totalAmount) {
        // The name serves as both the bill id and the billing account's name; every other field
        // stays null or false.
        final BillingAccount entity = new BillingAccount();
        entity.name = name;
        this.id = name;
        this.billingAccount = entity;
        this.billType = billType;
        this.totalAmount = totalAmount;
        // The calculated amount starts as the same Money object as the total; setCalculatedAmount
        // later replaces the reference without changing totalAmount.
        this.mCalculatedAmount = totalAmount;
    }

    /**
     * @return true if bill cannot be paid
     */
    public boolean isBillUnpayable() {
        return isBillUnpayable;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Get Bill Number
     *
     * @return Bill Number as string
     */
    public String getBillNo() {
        return billNo;
    }

    public BillStates getState() {
        return state;
    }

    @Override
    public String getBillDate() {
        return billDate;
    }

    public Money getAmountDue() {
        return amountDue;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public BillingAccount getBillingAccount() {
        return billingAccount;
    }

    @Override
    public String getTitle() {
        // Only a missing billing account is replaced by an empty string; whatever getName returns
        // is passed through unchanged.
        return getBillingAccount() != null ? getBillingAccount().getName() : "";
    }

    @Override
    public String getSubtitle() {
        return getBillingAccount() != null ? getBillingAccount().getBusinessId() : "";
    }

    @Override
    public Money getCalculatedAmount() {
        return mCalculatedAmount;
    }

    @Override
    public void setCalculatedAmount(Money calculatedAmount) {
        mCalculatedAmount = calculatedAmount;
    }

    public boolean isOverDue() {
        // The due-date string must be in a form Joda's DateTime accepts, such as ISO-8601, or the
        // constructor throws IllegalArgumentException.
        LocalDate dueDate = new DateTime(getPaymentDueDate()).toLocalDate();
        LocalDate currentDate = new DateTime().toLocalDate();
        // Compares calendar dates in the default time zone and ignores the time of day: a bill due
        // yesterday gives 1 day and is overdue, while one due today gives 0 and is not.
        Days schedulePause = Days.daysBetween(dueDate, currentDate);
        return schedulePause.getDays() > 0;
    }

    @Override
    public Money getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns the bill type, defaulting to {@link BillType#BILL} when none is set
     */
    @Override
    public BillType getBillType() {
        return (this.billType == null) ? BillType.BILL : this.billType;
    }

    @Override
    public Money getRemainingAmountInTotal() {
        return null;
    }

    @Override
    public String getBillDueDate() {
        return paymentDueDate;
    }

    public boolean isUnpaid() {
        // True for sent, partially paid and null states. Because only settled and in-processing
        // bills are excluded, a processing bill is neither unpaid nor settled.
        return !BillStates.STATE_SETTLED.equals(state)
            && !BillStates.STATE_IN_PROCESSING.equals(state);
    }

    public boolean isProcessing() {
        return BillStates.STATE_IN_PROCESSING.equals(state);
    }

    /**
     * Return whether the bill is partially paid
     *
     * @return whether the bill state is {@link BillStates#STATE_PARTIALLY}
     */
    public boolean isPartiallyPaid() {
        return BillStates.STATE_PARTIALLY.equals(state);
    }

    /**
     * Return whether the bill has been paid
     *
     * @return whether the bill state is {@link BillStates#STATE_SETTLED}
     */
    public boolean isSettled() {
        return BillStates.STATE_SETTLED.equals(state);
    }

    public Money getTaxIncludedAmount() {
        return taxIncludedAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public DunningState getDunningState() {
        return dunningState;
    }

    public String getType() {
        return type;
    }

}
