/*
 * Units for data volume, duration and speed. Most constants carry a SerializedAs name such as
 * "MiB" or "sec".
 */
package app.core;

public enum MeasurementUnit {
    @SerializedAs(value = "units") UNITS,
    @SerializedAs(value = "KiB") KB,
    @SerializedAs(value = "MiB") MB,
    @SerializedAs(value = "GiB") GB,
    @SerializedAs(value = "sec") SECOND,
    @SerializedAs(value = "min") MINUTE,
    @SerializedAs(value = "hour") HOUR,
    @SerializedAs(value = "day") DAY,
    @SerializedAs(value = "week") WEEK,
    @SerializedAs(value = "month") MONTH,
    @SerializedAs(value = "year") YEAR,
    /**
     * The three speed units have no SerializedAs annotation.
     */
    kbps,
    Mbps,
    Gbps
}
