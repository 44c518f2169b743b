package app.core;

import com.google.gson.annotations.SerializedName;

/** The period an add-on offer is billed for, with the text that names it. */
public enum BillingPeriod {
    @SerializedName("daily") DAILY(R.string.service__service_addon__period_daily),
    @SerializedName("weekly") WEEKLY(R.string.service__service_addon__period_weekly),
    @SerializedName("monthly") MONTHLY(R.string.service__service_addon__period_monthly);

    private final int stringResId;

    BillingPeriod(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
