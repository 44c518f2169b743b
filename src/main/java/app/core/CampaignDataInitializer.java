package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.bannerinterface.CampaignData;

/**
 * Shared stateless fallback. Every call ignores the error and returns a new CampaignData with
 * initialised lists.
 */
final class CampaignDataInitializer implements Function {
    public static final CampaignDataInitializer INSTANCE = new CampaignDataInitializer();

    // Fallback value: an empty campaign data set instead of the failed result
    @Override
    public final Object apply(Object obj) {
        return new CampaignData().initLists();
    }

    public CampaignDataInitializer() {}
}
