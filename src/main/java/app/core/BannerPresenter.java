package app.core;

/**
 * Binds the banner title, body and button strings. CentrallyAlignedBannerPresenter binds the same
 * three strings.
 */
public final class BannerPresenter extends AppRatingBasePresenter {
    public BannerPresenter(AppRatingContract.AppRatingView view, AppRatingContract.AppRatingRouter router, LanguageService localizer, AppRatingPolicy ratingPolicy, AnalyticsTracker analyticsTracker) {
        super(view, router, localizer, ratingPolicy, analyticsTracker);
    }

    @Override
    public final void bindView() {
        mView.setTitle(localizer.getString(R.string.app_rating_banner_title));
        mView.setBody(localizer.getString(R.string.app_rating_banner_body));
        mView.setRateButtonLabel(localizer.getString(R.string.app_rating_banner_button));
    }

    /**
     * The presenter of the generic banner contracts (BannerContracts2). It has another base class
     * than the app rating banner above, so it lives here as a nested class.
     */
    public static final class Generic extends BaseBannerPresenter<BannerContracts2.View, BannerContracts2.Router, BannerContracts2.Interactor> implements BannerContracts2.Presenter {

        public Generic(BannerContracts2.View bannerView, BannerContracts2.Interactor bannerInteractor, BannerContracts2.Router bannerRouter) {
            super(bannerView, bannerRouter, bannerInteractor);
        }

        @Override
        public final String getServiceProductId() {
            return null;
        }
    }
}
