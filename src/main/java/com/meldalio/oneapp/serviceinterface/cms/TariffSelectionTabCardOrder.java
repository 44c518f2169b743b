package com.meldalio.oneapp.serviceinterface.cms;

/** One tile of the tariff selection screen and its position. */
public class TariffSelectionTabCardOrder {

    public enum Type { WHY_TARIFF_CHANGE, MARKETING_APPROVAL, CURRENT_PLAN, NEW_PLAN }

    private final Type type;
    private final int value;

    public TariffSelectionTabCardOrder(Type type, int value) {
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
