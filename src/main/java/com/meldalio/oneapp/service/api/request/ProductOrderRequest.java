/*
 * Request body for ordering a change on a product: activation, deactivation or modification.
 * Instances come only from the static factories, which fix the action and choose whether bundled
 * offerings or characteristics are set. The coupon factory sends the coupon code as a
 * characteristic, and createActionCharacteristics builds the characteristic that carries a
 * FreezeState change. The SerializedName values give the JSON text for each action.
 */
package com.meldalio.oneapp.service.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.data.entity.KpiItem;

import java.util.List;

import lombok.Setter;

public class ProductOrderRequest {

    /**
     * Private, so every request comes from a factory. An empty offerings list is stored as null
     * and a null list leaves the field unset, so the field is non-null only when at least one
     * offering is given.
     */
    private ProductOrderRequest(Action action, String productId, String offerId, List<String> bundledProductOfferings) {
        this.action = action;
        this.productId = productId;
        this.offerId = offerId;
        if (bundledProductOfferings != null) {
            this.bundledProductOfferings = bundledProductOfferings.isEmpty() ? null : bundledProductOfferings;
        }
    }

    public static ProductOrderRequest createActivation(String productId, String offerId, List<String> bundledProductOfferings) {
        return new ProductOrderRequest(Action.ACTIVATION, productId, offerId, bundledProductOfferings);
    }

    public static ProductOrderRequest createDeactivation(String productId, String offerId, List<String> bundledProductOfferings) {
        return new ProductOrderRequest(Action.DEACTIVATION, productId, offerId, bundledProductOfferings);
    }

    public static ProductOrderRequest createModification(String productId, String offerId) {
        return new ProductOrderRequest(Action.MODIFICATION, productId, offerId, null);
    }

    protected Action action;

    protected String productId;

    protected String offerId;

    protected List<String> bundledProductOfferings;

    /**
     * A modification carrying characteristics (e.g. the freeze action), never bundled offerings.
     */
    public static ProductOrderRequest createModification(String productId, String offerId, List<Characteristic> characteristics) {
        ProductOrderRequest request = new ProductOrderRequest(Action.MODIFICATION, productId, offerId, null);
        request.characteristics = characteristics;
        return request;
    }

    /** An activation of the coupon's offer on the asset; the coupon code travels as a characteristic. */
    public static ProductOrderRequest createRedeemCouponRequest(String couponCode, String productId) {
        // offerId stays null, and the list holds one entry named couponCode whose value is the
        // given code.
        ProductOrderRequest request = new ProductOrderRequest(Action.ACTIVATION, productId, null, null);
        List<Characteristic> characteristics = new java.util.ArrayList<>();
        characteristics.add(new Characteristic("couponCode", couponCode));
        request.characteristics = characteristics;
        return request;
    }

    /** The "action" characteristic that asks for the given subscription status change. */
    public static Characteristic createActionCharacteristics(app.core.FreezeState state) {
        // The value is the FreezeState constant's name, so renaming a constant changes the text
        // sent.
        return new Characteristic("action", state.name());
    }

    protected List<Characteristic> characteristics;

    public Action getAction() {
        return action;
    }

    public String getProductId() {
        return productId;
    }

    public String getOfferId() {
        return offerId;
    }

    public List<Characteristic> getCharacteristics() {
        return characteristics;
    }

    /** A name/value pair of an order. */
    public static class Characteristic {
        protected String name;
        protected String value;

        public Characteristic(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Has a setter but no getter in this class, and none of the factories set it.
     */
    @Setter
    protected KpiItem kpiItem;

    public enum Action {
        @SerializedName("activation") ACTIVATION,
        @SerializedName("deactivation") DEACTIVATION,
        @SerializedName("modification") MODIFICATION
    }
}
