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
     * The presenter of the generic banner contracts (GenericBannerContracts). It has another base class
     * than the app rating banner above, so it lives here as a nested class.
     */
    public static final class Generic extends BaseBannerPresenter<GenericBannerContracts.View, GenericBannerContracts.Router, GenericBannerContracts.Interactor> implements GenericBannerContracts.Presenter {

        public Generic(GenericBannerContracts.View bannerView, GenericBannerContracts.Interactor bannerInteractor, GenericBannerContracts.Router bannerRouter) {
            super(bannerView, bannerRouter, bannerInteractor);
        }

        @Override
        public final String getServiceProductId() {
            return null;
        }
    }
}
