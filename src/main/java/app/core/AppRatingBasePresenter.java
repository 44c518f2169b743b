/*
 * Shared presenter for the rating widgets. On create and on resume it closes the view when the
 * rating policy says not to show; otherwise subclasses fill the texts through bindView. The rate
 * action opens the rating screen through the router and tracks an event labelled with the view's
 * feedback text. Dismiss stores a flag in preferences and closes the view.
 */
package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

public abstract class AppRatingBasePresenter extends BasePresenter<AppRatingContract.AppRatingView, AppRatingContract.AppRatingRouter, BaseInteractor<?>> implements AppRatingContract.AppRatingPresenter {

    protected final LanguageService localizer;
    protected final AppRatingPolicy ratingPolicy;
    protected final AnalyticsTracker analyticsTracker;

    public AppRatingBasePresenter(AppRatingContract.AppRatingView view, AppRatingContract.AppRatingRouter router, LanguageService localizer, AppRatingPolicy ratingPolicy, AnalyticsTracker analyticsTracker) {
        super(view, router);
        this.localizer = localizer;
        this.ratingPolicy = ratingPolicy;
        this.analyticsTracker = analyticsTracker;
    }

    protected abstract void bindView();

    @Override
    public void onCreate() {
        super.onCreate();
        // The policy is checked before bindView, so a widget that should not show is closed
        // without its texts being set.
        if (!ratingPolicy.shouldShow()) {
            mView.close();
            return;
        }
        bindView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The policy is asked again on each resume, so a view that stays alive is closed once the
        // policy stops allowing it.
        if (!ratingPolicy.shouldShow()) {
            mView.close();
        }
    }

    @Override
    public final void onRateClicked() {
        mRouter.openRatingScreen();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("label", mView.getFeedbackText());
        analyticsTracker.track("rate_the_app_cta", event);
    }

    @Override
    public final void dismiss() {
        // ratingDismissed is written before closing. UserFeedbackPresenterImpl.submit writes the
        // same key.
        ratingPolicy.storage.preferences.putBoolean("ratingDismissed", true);
        mView.close();
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        if (th instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) th;
            if (exception.error != null) {
                String message = exception.error.getMessage();
                if (message != null && !message.isEmpty()) {
                    return exception.error.getMessage();
                }
                return "";
            }
        }
        return null;
    }
}
