/*
 * Gson-mapped poll notification carrying a message type, a response code, the URL for login
 * results and a delay. Absent JSON keys leave the ints at 0 and the URL null.
 */
package com.meldalio.oneapp.inflight.data.entity;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

public class PollNotification {
    @Getter
    @Setter
    @SerializedName("MessageType")
    private int messageType;

    @Getter
    @Setter
    @SerializedName("ResponseCode")
    private int responseCode;

    @Getter
    @Setter
    @SerializedName("LoginResultsURL")
    private String loginResultsURL;

    @Getter
    @Setter
    @SerializedName("Delay")
    private int delay;

    // Written out: Kotlin callers compile before Lombok generates its getters.
    public String getLoginResultsURL() {
        return loginResultsURL;
    }

    public int getDelay() {
        return delay;
    }
}
