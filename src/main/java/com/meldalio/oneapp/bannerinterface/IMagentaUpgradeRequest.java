package com.meldalio.oneapp.bannerinterface;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

/** A request of the offer-upgrade flow (eligibility, order, lead generation): the offer and who asks. */
public interface IMagentaUpgradeRequest {

    String getUserPartyId();

    String getProductOfferId();

    IMagentaUpgrade.Type getType();

    String getBundleId();
}
