/*
 * Weekday constants for time rules, where Gson's JSON name and str are both the full upper-case
 * day name.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class TimeRuleDay(val str: String) { //enum which mapped to weekday string
    @SerializedName("MONDAY")
    MON("MONDAY"),
    @SerializedName("TUESDAY")
    TUE("TUESDAY"),
    @SerializedName("WEDNESDAY")
    WED("WEDNESDAY"),
    @SerializedName("THURSDAY")
    THU("THURSDAY"),
    @SerializedName("FRIDAY")
    FRI("FRIDAY"),
    @SerializedName("SATURDAY")
    SAT("SATURDAY"),
    @SerializedName("SUNDAY")
    SUN("SUNDAY")
}
