/*
 * Rating presenter for the centrally aligned banner. After the base class's show check, it fills
 * the title, body and button with the same localized banner strings that BannerPresenter uses.
 */
package app.core;

public final class CentrallyAlignedBannerPresenter extends AppRatingBasePresenter {


    public CentrallyAlignedBannerPresenter(AppRatingContract.AppRatingView view, AppRatingContract.AppRatingRouter router, LanguageService localizer, AppRatingPolicy ratingPolicy, AnalyticsTracker analyticsTracker) {
        super(view, router, localizer, ratingPolicy, analyticsTracker);
    }

    @Override
    public final void bindView() {
        mView.setTitle(localizer.getString(R.string.app_rating_banner_title));
        mView.setBody(localizer.getString(R.string.app_rating_banner_body));
        mView.setRateButtonLabel(localizer.getString(R.string.app_rating_banner_button));
    }
}
