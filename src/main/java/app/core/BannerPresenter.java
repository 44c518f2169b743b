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
}
