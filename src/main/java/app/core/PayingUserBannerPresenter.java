package app.core;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;

/**
 * Interactor that marks the user as paying when it is initialised.
 */
public final class PayingUserBannerPresenter extends AbstractInteractor<LoyaltyContract2.LoyaltyPresenter> implements LoyaltyContract2.LoyaltyInteractor {
    IBannerDataManager bannerDataManager;

    public PayingUserBannerPresenter(IBannerDataManager bannerDataManager) {
        this.bannerDataManager = bannerDataManager;
    }

    @Override
    public final void init() {
        super.init();
        // This runs only after the base init has finished.
        this.bannerDataManager.setIsPayingUser();
    }
}
