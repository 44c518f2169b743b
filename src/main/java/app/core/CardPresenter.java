/*
 * Rating presenter for the card widget. After the base presenter's policy check on create, it sets
 * the card's title, body and button label from localized card strings.
 */
package app.core;

public final class CardPresenter extends AppRatingBasePresenter {

    public CardPresenter(AppRatingContract.AppRatingView view, AppRatingContract.AppRatingRouter router, LanguageService localizer, AppRatingPolicy ratingPolicy, AnalyticsTracker analyticsTracker) {
        super(view, router, localizer, ratingPolicy, analyticsTracker);
    }

    @Override
    public final void bindView() {
        mView.setTitle(localizer.getString(R.string.app_rating_card_title));
        mView.setBody(localizer.getString(R.string.app_rating_card_body));
        mView.setRateButtonLabel(localizer.getString(R.string.app_rating_card_button));
    }
}
