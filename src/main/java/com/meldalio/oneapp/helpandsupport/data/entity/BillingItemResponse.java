package com.meldalio.oneapp.helpandsupport.data.entity;

import java.util.List;

/**
 * The items of a bill that a billing complaint can name.
 */
public class BillingItemResponse {

    private List<BillItem> billItems;

    public List<BillItem> getBillItems() {
        return billItems;
    }

    public static class BillItem {

        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
