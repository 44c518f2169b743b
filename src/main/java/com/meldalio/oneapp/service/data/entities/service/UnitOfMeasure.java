/*
 * Units in which quantities arrive, with SerializedName giving each one's JSON text. kbps, Mbps
 * and Gbps have no annotation, so Gson matches them by their own constant names.
 */
package com.meldalio.oneapp.service.data.entities.service;

import com.google.gson.annotations.SerializedName;

public enum UnitOfMeasure {
    @SerializedName("units") UNITS,
    @SerializedName("KiB") KB,
    @SerializedName("MiB") MB,
    @SerializedName("GiB") GB,
    @SerializedName("sec") SECOND,
    @SerializedName("min") MINUTE,
    @SerializedName("hour") HOUR,
    @SerializedName("day") DAY,
    @SerializedName("week") WEEK,
    @SerializedName("month") MONTH,
    @SerializedName("year") YEAR,
    kbps,
    Mbps,
    Gbps;
}
