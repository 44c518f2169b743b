package com.meldalio.oneapp.billing.data.entity.ebill;

import java.io.Serializable;
import java.util.List;

/**
 * The notification options a billing account's e-bill offers and how they may be chosen: under
 * OR exactly one of them, under AND any of them (at least one).
 */
public class EbillNotificationSelection implements Serializable {

    public enum Logic {
        AND,
        OR
    }

    protected final List<EbillNotificationOption> ebillNotificationOptions;
    protected final Logic logic;

    public EbillNotificationSelection(List<EbillNotificationOption> ebillNotificationOptions, Logic logic) {
        this.ebillNotificationOptions = ebillNotificationOptions;
        this.logic = logic;
    }

    public List<EbillNotificationOption> getEbillNotificationOptions() {
        return ebillNotificationOptions;
    }

    public Logic getLogic() {
        return logic;
    }
}
