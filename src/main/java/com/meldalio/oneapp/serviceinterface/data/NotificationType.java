/*
 * Maps each notification kind to two resources for its status chip: the string and the background
 * colour. Both lookups switch on the constant itself. Kinds without their own case fall to the
 * default branch.
 */
package com.meldalio.oneapp.serviceinterface.data;

import app.core.R;

/** The kinds of service notification (the notification's type, by name). */
public enum NotificationType {
    CONFIRM_TARIFF, HGW_PAUSED, SUSPENDED_SERVICE, TAURUS_BEING_DELIVERED, TAURUS_FROZEN, TAURUS_SCHEDULED_FOR_FREEZE, TAURUS_SUSPENDED;

    /** The text of the service screen's status chip for this notification. */
    public int getChipText() {
        switch (this) {
            case CONFIRM_TARIFF:
                return R.string.manage_service__chip_confirm_tariff;
            case HGW_PAUSED:
                return R.string.manage_service__chip_hgw_paused;
            case TAURUS_BEING_DELIVERED:
                return R.string.manage_service__chip_being_delivered;
            case TAURUS_FROZEN:
                return R.string.manage_service__chip_frozen;
            case TAURUS_SCHEDULED_FOR_FREEZE:
                return R.string.manage_service__chip_scheduled_for_freeze;
            // SUSPENDED_SERVICE and TAURUS_SUSPENDED reach this default and get the suspended
            // status text. Any constant added later without a case would land here too.
            default:
                return R.string.manage_service__status_suspended;
        }
    }

    /** The background colour of that chip. */
    public int getChipColor() {
        switch (this) {
            case CONFIRM_TARIFF:
            // Fallthrough: CONFIRM_TARIFF and TAURUS_BEING_DELIVERED share the primary background.
            case TAURUS_BEING_DELIVERED:
                return R.color.manage_service__chip_background_primary;
            case SUSPENDED_SERVICE:
            case TAURUS_SUSPENDED:
                return R.color.manage_service__chip_background_suspended;
            // HGW_PAUSED, TAURUS_FROZEN and TAURUS_SCHEDULED_FOR_FREEZE get the secondary colour.
            default:
                return R.color.manage_service__chip_background_secondary;
        }
    }
}
