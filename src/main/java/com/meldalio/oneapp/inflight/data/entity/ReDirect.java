/*
 * Gson-mapped redirect message that gives the message type, the response code and the login URL,
 * read from the JSON key LoginURL.
 */
package com.meldalio.oneapp.inflight.data.entity;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

public class ReDirect {
    @Getter
    @Setter
    @SerializedName("MessageType")
    private int messageType;

    @Getter
    @Setter
    @SerializedName("LoginURL")
    private String loginURL;

    @Getter
    @Setter
    @SerializedName("ResponseCode")
    private int responseCode;

    // Written out: Kotlin callers compile before Lombok generates its getters.
    public String getLoginURL() {
        return loginURL;
    }
}
