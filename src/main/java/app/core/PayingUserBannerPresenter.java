/*
 * Interactor for the payment summary whose only addition to the base init is flagging the current
 * user as paying through the banner data manager, after super.init() runs.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;

public final class PayingUserBannerPresenter extends AbstractInteractor<PaymentSummaryContract.LoyaltyPresenter> implements PaymentSummaryContract.LoyaltyInteractor {
    IBannerDataManager bannerDataManager;

    public PayingUserBannerPresenter(IBannerDataManager bannerDataManager) {
        this.bannerDataManager = bannerDataManager;
    }

    @Override
    public final void init() {
        super.init();
        this.bannerDataManager.setIsPayingUser();
    }
}
