/*
 * Builds an analytics e-commerce event for one product. create starts each event with its session
 * id; each setter then writes one named parameter into the inherited params and returns the same
 * event, so calls chain.
 */
package com.meldalio.oneapp.core.utils.analytics.ecommerce;

import com.meldalio.oneapp.core.data.entity.Money;

import app.core.AnalyticsEvent;

/**
 * An e-commerce event about one product (selected, deselected, bought), for the analytics tracker.
 */
public class ProductEvent extends AnalyticsEvent {

    public static ProductEvent create(String sessionId) {
        ProductEvent event = new ProductEvent();
        event.params.put("session_id", sessionId);
        return event;
    }

    public ProductEvent setId(String id) {
        params.put("item_id", id);
        return this;
    }

    public ProductEvent setName(String name) {
        params.put("item_name", name);
        return this;
    }

    public ProductEvent setVariant(String variant) {
        params.put("item_variant", variant);
        return this;
    }

    public ProductEvent setQuantity(int quantity) {
        // Stored as an int value, not as text.
        params.put("quantity", quantity);
        return this;
    }

    public ProductEvent setPrice(Money price) {
        // The Money object itself goes in, carrying its value and unit together, not a formatted
        // amount.
        params.put("price", price);
        return this;
    }
}
