package com.meldalio.oneapp.inflight.data.entity;

import common.JsonKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Each field maps one message kind by its JsonKey name.
 */
public class WISPAccessGatewayParam {

    @Getter
    @Setter
    @JsonKey(value = "Redirect")
    private ReDirect redirect;

    @Getter
    @Setter
    @JsonKey(value = "AuthenticationReply")
    private AuthenticationReply authenticationReply;

    @Getter
    @Setter
    @JsonKey(value = "PollNotification")
    private PollNotification pollNotification;

    /**
     * Poll replies reuse AuthenticationReply, so both share one field set.
     */
    @Getter
    @Setter
    @JsonKey(value = "AuthenticationPollReply")
    private AuthenticationReply authenticationPollReply;
}
