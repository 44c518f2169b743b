/*
 * As with ErrorCase, WifiErrorLogRecord records name(), such as "APP_EXCEPTION", not
 * "appException".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ErrorId {
    @SerializedName("http") HTTP,
    @SerializedName("wispr") WISPR,
    @SerializedName("appException") APP_EXCEPTION
}
