package com.meldalio.oneapp.banner.components.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meldalio.oneapp.bannerinterface.BannerContainer;
import com.meldalio.oneapp.bannerinterface.BannerSlot;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

import app.core.BannerBuilder;
import app.core.BannerComponent;
import app.core.BannerDataView;
import app.core.DashboardCardBase;
import app.core.Logger;
import app.core.RatingCardAdapter;
import app.core.ServiceLocator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The campaigns of one slot of the overview dashboard: while it is shown it takes the campaign
 * containers of its slot from the campaign manager (those already fetched, then each new one) and
 * adds the view that the banner builder makes for each. The primary slot asks for the campaigns,
 * the offers slot for the offer-upgrade dashboard's offers.
 */
public class DashboardBannerChildAdapter extends DashboardCardBase implements RatingCardAdapter {

    public IBannerBuilder mBannerBuilder;
    private final BannerSlot slot;
    private final LinearLayout content;
    private Disposable subscription;

    public DashboardBannerChildAdapter(Context context, BannerSlot slot) {
        super(context);
        this.slot = slot;
        ((BannerComponent) ServiceLocator.getComponent()).inject(this);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public BannerSlot getSlot() {
        return slot;
    }

    /** The slot that shows the containers of the type. */
    static BannerSlot slotOf(BannerContainer.Type type) {
        switch (type) {
            case MAGENTA_OFFER:
                return BannerSlot.MAGENTA_OFFERS;
            case OFFER:
            case BANNER:
                return BannerSlot.PRIMARY;
            case TILE_CAROUSEL:
                return BannerSlot.SECONDARY;
            default:
                return BannerSlot.TERTIARY;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BannerBuilder builder = (BannerBuilder) mBannerBuilder;
        content.removeAllViews();
        subscription = builder.repository.getBannerSource()
                .filter(container -> slotOf(container.getType()) == slot)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showContainer, Logger::error);
        if (slot == BannerSlot.PRIMARY) {
            builder.repository.fetchBanners(false);
        } else if (slot == BannerSlot.MAGENTA_OFFERS) {
            builder.repository.fetchMagentaOffers(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.onDetachedFromWindow();
    }

    /** Adds the container's view: a carousel shows its campaign, every other kind its first one. */
    void showContainer(BannerContainer container) {
        View view;
        switch (container.getType()) {
            case TILE_CAROUSEL:
                view = mBannerBuilder.provideCarouselTileBannerCard(getContext());
                break;
            case TILE:
                view = mBannerBuilder.provideTileBannerCard(getContext());
                break;
            case BANNER:
                view = mBannerBuilder.provideCarouselBannerCard(getContext());
                break;
            case OFFER:
            case MAGENTA_OFFER:
                view = container.getBanners().size() > 1 ? mBannerBuilder.provideCarouselOfferBannerCard(getContext())
                        : mBannerBuilder.provideOfferBannerCard(getContext());
                break;
            default:
                view = mBannerBuilder.provideOfferBannerCard(getContext());
                break;
        }
        content.addView(view);
        ((BannerDataView<Object>) view).showBanner(container.getBanner());
    }
}
