package com.meldalio.oneapp.billing.data.entity.ebill;

import java.io.Serializable;

/** One way the e-bill notifies (e-mail, SMS), with its address and whether it is chosen. */
public class EbillNotificationOption implements Serializable {
    protected String type;
    protected String value;
    protected boolean selected;

    public EbillNotificationOption(String type, String value, boolean selected) {
        this.type = type;
        this.value = value;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }
}
