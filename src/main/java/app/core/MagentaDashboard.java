package app.core;

import java.util.List;

/** The answer of BannerApi's offer-upgrade dashboard: the offers shown to the customer. */
public class MagentaDashboard {

    private List<MagentaOfferBanner> offers;

    public List<MagentaOfferBanner> getOffers() {
        return offers;
    }
}
