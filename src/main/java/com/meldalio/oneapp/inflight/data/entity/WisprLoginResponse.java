package com.meldalio.oneapp.inflight.data.entity;

import common.JsonKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Root object; the reply body is read from the single WISPAccessGatewayParam key.
 */
public class WisprLoginResponse {
    @Getter
    @Setter
    @JsonKey(value = "WISPAccessGatewayParam")
    private WISPAccessGatewayParam wispAccessGatewayParam;
}
