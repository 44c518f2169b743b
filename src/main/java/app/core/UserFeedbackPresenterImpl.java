/*
 * Presenter for submitting a rating. The view sets a score, and submit sends the user onward based
 * on that score and the remote settings. It then tracks an app_rating event, marks the rating as
 * dismissed and finishes the view. Scores above 3 always go to the store, while lower scores
 * follow the configured unsatisfied-user treatment.
 */
package app.core;

import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettings;
import com.meldalio.oneapp.appratinginterface.cms.UnsatisfiedUserTreatment;
import com.meldalio.oneapp.core.api.exception.RetrofitException;

public final class UserFeedbackPresenterImpl extends BasePresenter<UserFeedbackContract.UserFeedbackView, UserFeedbackContract.FeedbackRouter, BaseInteractor<?>> implements UserFeedbackContract.UserFeedbackPresenter {
    private final AppRatingPolicy ratingPolicy;
    private final IAppRatingSettings settings;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Package-private and 0 until setScore is called; submit treats 0 as an unsatisfied score.
     */
    int score;

    public UserFeedbackPresenterImpl(UserFeedbackContract.UserFeedbackView view, UserFeedbackContract.FeedbackRouter router, AppRatingPolicy ratingPolicy, IAppRatingSettings settings, AnalyticsTracker analyticsTracker) {
        super(view, router);
        this.ratingPolicy = ratingPolicy;
        this.settings = settings;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mView.initViews();
    }

    @Override
    public final void setScore(int i) {
        this.score = i;
    }

    @Override
    public final void submit() {
        AnalyticsEvent createEvent = AnalyticsEvent.create();
        String string = String.valueOf(this.score);
        createEvent.params.put("value", string);
        // Only scores strictly above 3 count as satisfied: 4 goes to the store, while 3 falls
        // through to the settings branches.
        if (3 < this.score) {
            string = UnsatisfiedUserTreatment.STORE.getAnalyticsValue();
            createEvent.params.put("label", string);
            mRouter.openGooglePlay();
        } else if (this.settings.getUnsatisfiedUserTakenTo().equals(UnsatisfiedUserTreatment.FEEDBACK)) {
            string = UnsatisfiedUserTreatment.FEEDBACK.getAnalyticsValue();
            createEvent.params.put("label", string);
            mRouter.openUserFeedbackScreen(mView.isFromSettings());
        } else if (this.settings.getUnsatisfiedUserTakenTo().equals(UnsatisfiedUserTreatment.THANKYOU)) {
            string = UnsatisfiedUserTreatment.THANKYOU.getAnalyticsValue();
            createEvent.params.put("label", string);
            mRouter.openSuccessScreen();
        } else if (this.settings.getUnsatisfiedUserTakenTo().equals(UnsatisfiedUserTreatment.STORE)) {
            string = UnsatisfiedUserTreatment.STORE.getAnalyticsValue();
            createEvent.params.put("label", string);
            mRouter.openGooglePlay();
        } else {
            string = UnsatisfiedUserTreatment.FEEDBACK.getAnalyticsValue();
            createEvent.params.put("label", string);
            mRouter.openSuccessScreen();
        }
        // Tracking, the ratingDismissed flag and finish run after every branch, including the
        // store path. The flag is the same key that dismiss in AppRatingBasePresenter writes.
        this.analyticsTracker.track("app_rating", createEvent);
        this.ratingPolicy.storage.preferences.putBoolean("ratingDismissed", true);
        mView.finish();
    }

    @Override
    public final String getErrorMessage(Throwable th) {
        String message = null;
        if (th instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) th;
            if (exception.error != null) {
                String errorMessage = exception.error.getMessage();
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    message = exception.error.getMessage();
                } else {
                    message = "";
                }
            }
        }
        return message;
    }
}
