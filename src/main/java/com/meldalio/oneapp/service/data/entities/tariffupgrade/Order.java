package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import java.io.Serializable;
import java.util.List;

/**
 * A pending tariff order: the product (service) it changes and the offers it orders.
 */
public class Order implements Serializable {

    private String id;
    private String productId;
    private List<ProductOffer> productOffers;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public List<ProductOffer> getProductOffers() {
        return productOffers;
    }

    /** An offer of a pending order; the screen fills in the name of the plan it names. */
    public static class ProductOffer implements Serializable {
        private String offerId;
        private String offerName;

        public String getOfferId() {
            return offerId;
        }

        public String getOfferName() {
            return offerName;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }
    }
}
