/*
 * Holder for one usage figure: remaining and maximum values plus a remaining percentage. Nothing
 * checks that the three agree. Consumption stores one instance per supported type.
 */
package com.meldalio.oneapp.banner.data.entity;

public class ConsumptionDetails {
    protected ConsumptionValue remaining;
    protected ConsumptionValue max;
    /**
     * Boxed Float, so it stays null until set rather than defaulting to 0.
     */
    protected Float remainingPercentage;

    public void setRemaining(ConsumptionValue remaining) {
        this.remaining = remaining;
    }

    public void setMax(ConsumptionValue max) {
        this.max = max;
    }

    public void setRemainingPercentage(Float remainingPercentage) {
        this.remainingPercentage = remainingPercentage;
    }

    public ConsumptionValue getRemaining() {
        return remaining;
    }

    public ConsumptionValue getMax() {
        return max;
    }

    public Float getRemainingPercentage() {
        return remainingPercentage;
    }
}
