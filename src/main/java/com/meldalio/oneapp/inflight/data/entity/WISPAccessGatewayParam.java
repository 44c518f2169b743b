/*
 * Container that Gson fills from a WISPAccessGatewayParam object. Each of its four message fields
 * stays null unless the JSON has the matching key, so the field that is non-null shows which
 * message arrived.
 */
package com.meldalio.oneapp.inflight.data.entity;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

public class WISPAccessGatewayParam {

    @Getter
    @Setter
    @SerializedName("Redirect")
    private ReDirect redirect;

    @Getter
    @Setter
    @SerializedName("AuthenticationReply")
    private AuthenticationReply authenticationReply;

    @Getter
    @Setter
    @SerializedName("PollNotification")
    private PollNotification pollNotification;

    /**
     * Poll replies reuse the AuthenticationReply type but are read from the separate key
     * AuthenticationPollReply.
     */
    @Getter
    @Setter
    @SerializedName("AuthenticationPollReply")
    private AuthenticationReply authenticationPollReply;

    // Written out: Kotlin callers compile before Lombok generates its getters.
    public ReDirect getRedirect() {
        return redirect;
    }

    public AuthenticationReply getAuthenticationReply() {
        return authenticationReply;
    }

    public PollNotification getPollNotification() {
        return pollNotification;
    }

    public AuthenticationReply getAuthenticationPollReply() {
        return authenticationPollReply;
    }
}
