package com.meldalio.oneapp.service.api.request;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.data.entity.KpiItem;

import java.util.List;

import lombok.Setter;

/**
 * Order request body. The private constructor means every instance comes from a factory with a
 * fixed action.
 */
public class ProductOrderRequest {

    private ProductOrderRequest(Action action, String productId, String offerId, List<String> bundledProductOfferings) {
        this.action = action;
        this.productId = productId;
        this.offerId = offerId;
        // An empty list is stored as null, as is a null list, so Gson leaves the field out of the
        // JSON.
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

    /**
     * A modification never carries bundled offerings.
     */
    public static ProductOrderRequest createModification(String productId, String offerId) {
        return new ProductOrderRequest(Action.MODIFICATION, productId, offerId, null);
    }

    protected Action action;

    protected String productId;

    protected String offerId;

    protected List<String> bundledProductOfferings;

    /**
     * Optional. It is set after creation and stays null unless set.
     */
    @Setter
    protected KpiItem kpiItem;

    public enum Action {
        @SerializedName("activation") ACTIVATION,
        @SerializedName("deactivation") DEACTIVATION,
        @SerializedName("modification") MODIFICATION
    }
}
