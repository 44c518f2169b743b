/*
 * Describes a seamless-connectivity profile: its status, a raw values string, and a stream of
 * per-SSID characteristics.
 */
package com.meldalio.oneapp.serviceinterface.data.entities.profile.SC;

import java.util.List;

import io.reactivex.Observable;
import com.google.gson.annotations.SerializedName;

public interface ISeamlessConnectivity {

    /**
     * Gson reads and writes these constants by their serialized names, so ELIGIBLE appears as
     * "Active" in JSON.
     */
    public enum Status {
        @SerializedName("Active")
        ELIGIBLE,

        @SerializedName("Ineligible_first_time")
        INELIGIBLE_FIRST_TIME,

        @SerializedName("Ineligible")
        INELIGIBLE,

        @SerializedName("Suspended")
        SUSPENDED,

        @SerializedName("Disabled")
        DISABLED
    }

    public enum PasswordState {
        @SerializedName("unused")
        UNUSED,
        @SerializedName("active")
        ACTIVE
    }

    Status getStatus();

    Observable<List<ISCSSIDCharacteristics>> getSCSSIDCharacteristics();

    String getValues();
}
