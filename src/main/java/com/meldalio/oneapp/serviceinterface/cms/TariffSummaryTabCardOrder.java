package com.meldalio.oneapp.serviceinterface.cms;

/** One tile of the tariff change summary screen and its position. */
public class TariffSummaryTabCardOrder {

    public enum Type { TARIFF_CHANGE_PROCESS, PLAN_SUMMARY_INFO, CURRENT_PLAN, NEW_SELECTED_PLAN }

    private final Type type;
    private final int value;

    public TariffSummaryTabCardOrder(Type type, int value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
