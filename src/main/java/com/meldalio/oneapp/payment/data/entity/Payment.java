/*
 * Pairs a total Money amount with the PaymentItem list it covers and lets callers look up one
 * item's amount by the item's id.
 */
package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

public class Payment {

    protected Money totalAmount;

    public Payment(Money totalAmount, List<PaymentItem> paymentItem) {
        this.totalAmount = totalAmount;
        this.paymentItem = paymentItem;
    }

    //region getters
    public Money getTotalAmount() {
        return totalAmount;
    }

    public List<PaymentItem> getPaymentItemList() {
        return paymentItem;
    }
    //endregion

    protected List<PaymentItem> paymentItem;

    /**
     * Linear scan returning the amount of the first item whose id equals the argument, or null
     * when nothing matches or the list is empty; with items A=10 and B=5, "B" gives 5 and "C"
     * gives null.
     */
    public Money getItemAmountById(String id) {
        for (PaymentItem item : paymentItem) {
            if (item.getItem().getId().equals(id)) {
                return item.getTotalAmount();
            }
        }
        return null;
    }
}
