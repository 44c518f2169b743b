package com.meldalio.oneapp.inflight.data.entity;

import common.JsonKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Mapped from the Redirect key of WISPAccessGatewayParam.
 */
public class ReDirect {
    @Getter
    @Setter
    @JsonKey(value = "MessageType")
    private int messageType;

    @Getter
    @Setter
    @JsonKey(value = "LoginURL")
    private String loginURL;

    @Getter
    @Setter
    @JsonKey(value = "ResponseCode")
    private int responseCode;
}
