/*
 * Extends a bill with fuller detail: billing period, documents, tax items, related parties,
 * applied payments, payment method and type, e-bill status, billing rates, a transaction id and
 * extra amounts. Each added member is a field with a getter and no setter. The constructor fills
 * only what Bill's constructor fills, so every added field starts as null or false until something
 * else sets it.
 */
package com.meldalio.oneapp.billing.data.entity.bill;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillStatus;
import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

import app.core.BillType;

public class DetailedBill extends Bill {
    /**
     * Period covered by the bill
     */
    protected BillingPeriod billingPeriod;
    /**
     * 	Documents related to the bill
     */
    protected List<BillDocument> billDocument;
    protected List<TaxItem> taxItem;
    protected List<RelatedParty> relatedParty;
    protected List<AppliedPayment> appliedPayment;
    /**
     * The payment method used for the bill.
     */
    protected PaymentMethod paymentMethod;
    protected EbillStatus ebillStatus;
    protected String stateDescription;
    /**
     * invoiceAmount, paidAmount and taxExcludedAmount are separate from Bill's amountDue,
     * totalAmount and taxIncludedAmount; nothing here derives any one of them from another.
     */
    protected Money invoiceAmount;
    protected Money paidAmount;
    protected Money taxExcludedAmount;
    protected List<BillingRate> billingRates;
    protected String transactionId;
    protected PaymentType paymentType;
    protected boolean isItemizedBill;
    protected String downloadConfirmationMSISDN;

    /**
     * Delegates to Bill, so the id and the account name both come from name, and the calculated
     * amount starts as the total.
     */
    public DetailedBill(String name, BillType billType, Money totalAmount) {
        super(name, billType, totalAmount);
    }

    /**
     * Period covered by the bill
     */
    public BillingPeriod getBillingPeriod() {
        return billingPeriod;
    }

    /**
     * Detailed bill documents
     */
    public List<BillDocument> getBillDocument() {
        return billDocument;
    }

    public List<TaxItem> getTaxItem() {
        return taxItem;
    }

    public List<RelatedParty> getRelatedParty() {
        return relatedParty;
    }

    public List<AppliedPayment> getAppliedPayment() {
        return appliedPayment;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public Money getTaxExcludedAmount() {
        return taxExcludedAmount;
    }

    public Money getInvoiceAmount() {
        return invoiceAmount;
    }

    public Money getPaidAmount() {
        return paidAmount;
    }

    public List<BillingRate> getBillingRates() {
        return billingRates;
    }

    public EbillStatus getEbillStatus() {
        return ebillStatus;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public boolean isItemizedBill() {
        return isItemizedBill;
    }

    public String getDownloadConfirmationMSISDN() {
        return downloadConfirmationMSISDN;
    }
}
