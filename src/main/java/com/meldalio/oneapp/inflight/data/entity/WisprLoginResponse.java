package com.meldalio.oneapp.inflight.data.entity;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

/**
 * Root object; the reply body is read from the single WISPAccessGatewayParam key.
 */
public class WisprLoginResponse {
    @Getter
    @Setter
    @SerializedName("WISPAccessGatewayParam")
    private WISPAccessGatewayParam wispAccessGatewayParam;

    // Written out: Kotlin callers compile before Lombok generates its getters.
    public WISPAccessGatewayParam getWispAccessGatewayParam() {
        return wispAccessGatewayParam;
    }
}
