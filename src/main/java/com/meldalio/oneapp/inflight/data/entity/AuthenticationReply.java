/*
 * Gson-mapped body of an authentication reply. Each field is read from the JSON key in its
 * SerializedName, so a Java field can be renamed freely, but changing an annotation value changes
 * which key is read. Missing keys leave the ints at 0 and the strings null.
 */
package com.meldalio.oneapp.inflight.data.entity;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

public class AuthenticationReply {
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
    @SerializedName("MaxSessionTime")
    private int maxSessionTime;

    @Getter
    @Setter
    @SerializedName("LoginResultsURL")
    private String loginResultsUrl;

    /**
     * This field has a Lombok getter but no setter; Gson still writes to it directly through the
     * field.
     */
    @Getter
    @SerializedName("ReplyMessage")
    private String replyMessage;

    @Getter
    @Setter
    @SerializedName("Delay")
    private int delay;

    // Written out: Kotlin callers compile before Lombok generates its getters.
    public int getResponseCode() {
        return responseCode;
    }

    public int getMaxSessionTime() {
        return maxSessionTime;
    }

    public String getLoginResultsUrl() {
        return loginResultsUrl;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public int getDelay() {
        return delay;
    }
}
