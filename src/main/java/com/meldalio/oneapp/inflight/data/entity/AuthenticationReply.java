package com.meldalio.oneapp.inflight.data.entity;

import common.JsonKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Also mapped for AuthenticationPollReply in WISPAccessGatewayParam, so fields must fit both
 * messages.
 */
public class AuthenticationReply {
    @Getter
    @Setter
    @JsonKey(value = "MessageType")
    private int messageType;

    @Getter
    @Setter
    @JsonKey(value = "ResponseCode")
    private int responseCode;

    @Getter
    @Setter
    @JsonKey(value = "MaxSessionTime")
    private int maxSessionTime;

    @Getter
    @Setter
    @JsonKey(value = "LoginResultsURL")
    private String loginResultsUrl;

    /**
     * replyMessage has no setter, unlike the other fields.
     */
    @Getter
    @JsonKey(value = "ReplyMessage")
    private String replyMessage;

    @Getter
    @Setter
    @JsonKey(value = "Delay")
    private int delay;
}
