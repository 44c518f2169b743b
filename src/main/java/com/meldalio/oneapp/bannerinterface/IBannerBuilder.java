/*
 * Factory contract for the campaign card views, the dashboard's child adapters and the intents and
 * task stacks that open the campaign and offer-upgrade screens.
 */
package com.meldalio.oneapp.bannerinterface;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.TaskStackBuilder;

import com.google.gson.JsonObject;
import app.core.RatingCardAdapter;

/** Makes the campaign views of the overview and the screens of the offer-upgrade flow. */
public interface IBannerBuilder {

    /**
     * DashboardBannerChildAdapter uses this for OFFER and MAGENTA_OFFER containers with at most
     * one banner, and for types that have no case of their own.
     */
    View provideOfferBannerCard(Context context);

    /**
     * Chosen for BANNER containers.
     */
    View provideCarouselBannerCard(Context context);

    /**
     * Chosen for TILE_CAROUSEL containers.
     */
    View provideCarouselTileBannerCard(Context context);

    /**
     * Chosen for OFFER and MAGENTA_OFFER containers that hold more than one banner.
     */
    View provideCarouselOfferBannerCard(Context context);

    View provideTileBannerCard(Context context);

    View provideManageServicesBanner(Context context, JsonObject offerKey, String selectedTab);

    Intent provideCampaignPostSuccessScreen(Context context);

    TaskStackBuilder provideMagentaOfferDetailsScreenDeeplink(Context context, String productOfferId, String userPartyId, String type, String qualification);

    RatingCardAdapter provideMagentaOffersChild(Context context);

    RatingCardAdapter providePrimaryChild(Context context);

    RatingCardAdapter provideSecondaryChild(Context context);

    RatingCardAdapter provideTertiaryChild(Context context);

    Intent provideServicesEligibiltyScreen(Context context, IMagentaUpgradeRequest upgradeRequest, String magentaOfferDescription);
}
