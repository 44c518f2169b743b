package com.meldalio.oneapp.core.utils.analytics.ecommerce;

import com.meldalio.oneapp.core.data.entity.Money;

import app.core.AnalyticsEvent;

/**
 * An e-commerce event about a completed purchase, for the analytics tracker.
 */
public class PurchaseEvent extends AnalyticsEvent {

    public static PurchaseEvent create(String sessionId) {
        PurchaseEvent event = new PurchaseEvent();
        event.params.put("session_id", sessionId);
        return event;
    }

    public PurchaseEvent setPrice(Money price) {
        params.put("value", price);
        return this;
    }
}
