package com.meldalio.oneapp.inflight.data.entity;

import common.JsonKey;
import lombok.Getter;
import lombok.Setter;

/**
 * JSON keys come from each JsonKey value, so renaming a field keeps its key unchanged.
 */
public class PollNotification {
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
    @JsonKey(value = "LoginResultsURL")
    private String loginResultsURL;

    @Getter
    @Setter
    @JsonKey(value = "Delay")
    private int delay;
}
