package com.meldalio.oneapp.billing.data.entity.ebill;

import java.io.Serializable;

/** One way the e-bill notifies (e-mail, SMS), with its address and whether it is chosen. */
public class EbillNotificationOption implements Serializable {
    /** The ways an e-bill can notify. */
    public enum Type {
        EMAIL,
        SMS,
        PUSH_NOTIFICATION,
        DO_NOT_NOTIFY;

        /** The way's name (a string resource). */
        public int title() {
            return this == EMAIL ? app.core.BillingScreenResourceIds.Strings.NOTIFICATION_EMAIL : this == SMS ? app.core.BillingScreenResourceIds.Strings.NOTIFICATION_SMS
                    : this == PUSH_NOTIFICATION ? app.core.BillingScreenResourceIds.Strings.NOTIFICATION_PUSH : app.core.BillingScreenResourceIds.Strings.NOTIFICATION_DO_NOT_NOTIFY;
        }
    }

    protected Type type;
    protected String value;
    protected boolean selected;

    public EbillNotificationOption(Type type, String value, boolean selected) {
        this.type = type;
        this.value = value;
        this.selected = selected;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }
}
