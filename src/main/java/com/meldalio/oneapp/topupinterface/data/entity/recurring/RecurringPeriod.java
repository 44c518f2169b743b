/*
 * Lists the recurrence periods, each bound by Gson to a lowercase JSON string.
 */
package com.meldalio.oneapp.topupinterface.data.entity.recurring;

import com.google.gson.annotations.SerializedName;

public enum RecurringPeriod {
    /**
     * Gson reads and writes "monthly" rather than the constant name MONTHLY, so renaming a
     * constant leaves its JSON unchanged.
     */
    @SerializedName(value = "monthly")
    MONTHLY,
    @SerializedName(value = "weekly")
    WEEKLY,
    @SerializedName(value = "daily")
    DAILY,
    @SerializedName(value = "biweekly")
    BIWEEKLY,
    @SerializedName(value = "bimonthly")
    BIMONTHLY,
    @SerializedName(value = "quarterly")
    QUARTERLY
}
