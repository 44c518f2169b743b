/*
 * Builds one payable line of a payment: a Money amount plus an Item naming what is paid by id and
 * type. Bill constructors take the id from the bill and derive the type through mapBillItemtype.
 * The PayableItem constructor marks an account, and the msisdn constructor marks a top-up of that
 * number. Gson writes each ItemType as the string in its annotation.
 */
package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;

import app.core.IBill;
import com.google.gson.annotations.SerializedName;
import app.core.PayableItem;

public class PaymentItem {

    protected Money totalAmount;
    protected Item item;

    public PaymentItem(IBill bill) {
        this.totalAmount = bill.getTotalAmount();
        this.item = new Item(bill.getId(), mapBillItemtype(bill));
    }

    /**
     * When remaining is true the amount is the bill's remaining total instead of its full total;
     * the id and type are derived the same way in both cases.
     */
    public PaymentItem(IBill bill, boolean remaining) {
        if (remaining) {
            this.totalAmount = bill.getRemainingAmountInTotal();
        } else {
            this.totalAmount = bill.getTotalAmount();
        }
        this.item = new Item(bill.getId(), mapBillItemtype(bill));
    }

    /**
     * Only the id is taken and no amount is set, so getTotalAmount returns null for items built
     * this way.
     */
    public PaymentItem(PayableItem payableItem) {
        this.item = new Item(payableItem.getId(), ItemType.ACCOUNT);
    }

    /**
     * A top-up of the given number by the given amount.
     */
    public PaymentItem(String msisdn, Money amount) {
        this.totalAmount = amount;
        this.item = new Item(msisdn, ItemType.MSISDN);
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Maps the bill's own type onto the payload type. A DEVICEEMI bill, for example, becomes
     * REMAINING_INSTALLMENTS, written as "productRemainingInstallments". Any type without its own
     * case, or a null bill, falls back to BILL.
     */
    private ItemType mapBillItemtype(IBill bill) {
        if (bill == null) {
            return ItemType.BILL;
        }

        ItemType type;
        switch (bill.getBillType()) {

            case MSISDN:
                type = ItemType.MSISDN;
                break;
            case ACCOUNT:
                type = ItemType.ACCOUNT;
                break;
            case BARCODE:
                type = ItemType.BARCODE;
                break;
            case DEVICEEMI:
                type = ItemType.REMAINING_INSTALLMENTS;
                break;
            default:
                type = ItemType.BILL;

        }

        return type;
    }

    public enum ItemType {

        @SerializedName("bill")
        BILL,

        @SerializedName("account")
        ACCOUNT,

        @SerializedName("msisdn")
        MSISDN,

        @SerializedName("barcode")
        BARCODE,

        @SerializedName("productRemainingInstallments")
        REMAINING_INSTALLMENTS
    }

    public class Item {

        protected ItemType type;
        protected String id;

        public Item(String id, ItemType type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public ItemType getType() {
            return type;
        }
    }
}
