package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

/** An offer of the offer-upgrade dashboard: a campaign banner with how the customer qualifies. */
public class MagentaOfferBanner extends Banner {

    private IMagentaUpgrade.MagentaOfferEligibility magentaOfferEligibility;

    public IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility() {
        return magentaOfferEligibility;
    }
}
