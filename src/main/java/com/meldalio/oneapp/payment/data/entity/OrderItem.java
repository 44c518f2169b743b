/*
 * Wraps one order line for an offer and a service; the constructor builds an Item whose action is
 * always ADD, which Gson writes as "add".
 */
package com.meldalio.oneapp.payment.data.entity;

import com.google.gson.annotations.SerializedName;

public class OrderItem {

    protected Item item;

    public OrderItem(String offerId, String serviceID) {
        item = new Item(offerId, serviceID);
    }

    public enum ActionType {
        @SerializedName("add")
        ADD
    }

    /**
     * Inner class, so an Item can only be created through an OrderItem instance, as the
     * constructor above does.
     */
    public class Item {

        protected ActionType action;
        protected String offerId;
        protected String serviceId;

        public Item(String offerId, String serviceId) {
            this.action = ActionType.ADD;
            this.offerId = offerId;
            this.serviceId = serviceId;
        }
    }
}
