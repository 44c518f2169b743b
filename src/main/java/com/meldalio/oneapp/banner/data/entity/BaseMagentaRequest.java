/*
 * Serializable carrier of the offer id, upgrade type, bundle id and user party id shared by the
 * order requests. Subclasses start from an existing request through the copy constructor and then
 * add their own payload.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.bannerinterface.IMagentaUpgradeRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.io.Serializable;

public class BaseMagentaRequest implements Serializable, IMagentaUpgradeRequest {

    String productOfferId;
    IMagentaUpgrade.Type type;
    String bundleId;
    String userPartyId;

    public BaseMagentaRequest(String productOfferId, IMagentaUpgrade.Type type, String bundleId, String userPartyId) {
        this.productOfferId = productOfferId;
        this.type = type;
        this.bundleId = bundleId;
        this.userPartyId = userPartyId;
    }

    /**
     * Reads through the getters, so an overriding subclass controls the copied values. The
     * references are shared, and a null request throws NullPointerException.
     */
    public BaseMagentaRequest(BaseMagentaRequest request) {
        this(request.getProductOfferId(), request.getType(), request.getBundleId(), request.getUserPartyId());
    }

    @Override
    public String getUserPartyId() {
        return userPartyId;
    }

    @Override
    public String getProductOfferId() {
        return productOfferId;
    }

    @Override
    public IMagentaUpgrade.Type getType() {
        return type;
    }

    @Override
    public String getBundleId() {
        return bundleId;
    }
}
