/*
 * A tariff upgrade offer: its name, description lines, current and base price, usages, recurring
 * charge terms, discount text and product id. Only the preselected flag and the plan order have
 * setters; every other field is read-only here. Nested Price turns an amount and currency into
 * Money and formatted text. Usage pairs a usage type with its consumption value.
 */
package com.meldalio.oneapp.service.data.entities.tariffupgrade;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionItem;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import app.core.ChargePeriod;
import app.core.ConsumptionUtils;

public class OfferPlan implements Serializable {
    private String id;
    private String name;
    private List<String> description;
    private Price price;
    private Price basePrice;
    private List<Usage> usages;
    private ChargePeriod recurringChargePeriod;
    /**
     * Boxed, so it may be null; check before unboxing.
     */
    private Integer recurringChargeDuration;
    private boolean preselected;
    private String discountPercentage;
    private String discountDescription;
    private String productId;

    /**
     * Stays 0 until setPlanOrder assigns a position.
     */
    private int planOrder = 0;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getDescription() {
        return this.description;
    }

    public Price getPrice() {
        return this.price;
    }

    public ChargePeriod getRecurringChargePeriod() {
        return this.recurringChargePeriod;
    }

    public boolean hasRecurringChargePeriod() {
        return this.recurringChargePeriod != null;
    }

    public boolean isPreselected() {
        return this.preselected;
    }

    public Integer getRecurringChargeDuration() {
        return this.recurringChargeDuration;
    }

    public Price getBasePrice() {
        return this.basePrice;
    }

    public String getDiscountPercentage() {
        return this.discountPercentage;
    }

    public String getDiscountDescription() {
        return this.discountDescription;
    }

    public List<Usage> getUsages() {
        return this.usages;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setPreselected(boolean preselected) {
        this.preselected = preselected;
    }

    public int getPlanOrder() {
        return planOrder;
    }

    public void setPlanOrder(int planOrder) {
        this.planOrder = planOrder;
    }

    public static class Price implements Serializable {
        protected Double taxIncludedAmount;
        protected String currencyCode;

        public String getCurrencyCode() {
            return this.currencyCode;
        }

        public Double getTaxIncludedAmount() {
            return this.taxIncludedAmount;
        }

        /**
         * A null amount counts as free, as does exactly 0.0; any other amount, negative ones
         * included, does not.
         */
        public boolean isFree() {
            return this.taxIncludedAmount == null || this.taxIncludedAmount.equals(0d);
        }

        public CharSequence format(Locale locale) {
            return ConsumptionUtils.formatMoney(toMoney(), locale);
        }

        /**
         * Formats using the device's default locale.
         */
        public CharSequence format() {
            return format(Locale.getDefault());
        }

        public Money toMoney() {
            return new Money(getTaxIncludedAmount(), getCurrencyCode());
        }
    }

    /**
     * Not static, so each Usage holds a reference to its enclosing OfferPlan, and serializing a
     * Usage also serializes that plan.
     */
    public class Usage implements Serializable {
        public String name;
        public ConsumptionItem usageValue;
        public String description;

        public String getUsageType() {
            return this.name;
        }

        public ConsumptionItem getUsageValue() {
            return this.usageValue;
        }

        public String getDescription() {
            return this.description;
        }
    }
}
