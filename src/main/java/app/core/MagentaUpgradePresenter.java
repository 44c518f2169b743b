/*
 * Drives the offer selection screen of the upgrade flow. onCreate adds the offers widget and a
 * services widget, then preselects the first ALTERNATE service; showLoading, also reached through
 * reload, turns the view's request, services and eligibility into an UpgradeSubmission for
 * loadOffers or an UpgradeDraft for selectOffer. Results come back through showOffer or
 * hideLoading, which track success and open the success screen, or showError, which tracks the
 * failure and stops loading.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.view.View;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.Observable;

public final class MagentaUpgradePresenter
        extends BasePresenter<OfferSelectionContracts.OfferSelectionView, OfferSelectionContracts.OfferSelectionRouter, OfferSelectionContracts.OfferSelectionInteractor>
        implements OfferSelectionContracts.OfferSelectionPresenter {

    /**
     * Success and failure events are tracked under the request type's analytics category.
     */
    protected final AnalyticsTracker analytics;

    public MagentaUpgradePresenter (OfferSelectionContracts.OfferSelectionView view,
                                    OfferSelectionContracts.OfferSelectionRouter router,
                                    OfferSelectionContracts.OfferSelectionInteractor interactor,
                                    AnalyticsTracker analyticsTracker) {
        super(view, router, interactor);
        analytics = analyticsTracker;
    }

    @Override
    public void onCreate () {
        super.onCreate();
        mView.showLoading(true);
        mView.addCard(mRouter.createWidget(mView.getOfferCode()));
        // A null service list makes the services widget from the request alone.
        if (mView.getServices() != null) {
            mView.addCard((View) mRouter.createServicesListWidgetWithServices(mView.getUpgradeRequest(), mView.getServices()));
        } else {
            mView.addCard((View) mRouter.createServicesWidget(mView.getUpgradeRequest()));
        }
        mView.showLoading(false);
        // Preselects the first service with ALTERNATE status. If no service matches, firstOrError
        // emits NoSuchElementException, and that error is only logged. Without a service list
        // (the shortened summary) there is none to preselect.
        if (mView.getServices() != null) {
            Observable.fromIterable(mView.getServices())
                    .filter(AlternateStatusPredicate.INSTANCE)
                    .firstOrError()
                    .subscribe(new ServiceSelectionConsumer(this), ErrorLogConsumer.INSTANCE);
        }
    }

    /** Sends the upgrade again, as the submit button does. */
    @Override
    public void reload () {
        showLoading();
    }

    /**
     * The first matching test wins: a SHORTENED_SUMMARY request with characteristics loads offers
     * unchanged even when eligibility is QUALIFIED. After this call only showError turns loading
     * off.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showLoading () {
        mView.showLoading(true);
        UpgradeRequest request = mView.getUpgradeRequest();
        if ((request.getCharacteristics() != null)
            && (request.getCurrentStep() == UpgradeRequest.UpgradeStep.SHORTENED_SUMMARY)) {
            UpgradeSubmission submission = new UpgradeSubmission(request);
            mInteractor.loadOffers(submission);
        } else if (mView.getMagentaOfferEligibility().equals(IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED)) {
            // QUALIFIED: the characteristics are cleared and each service is added by name and id
            // instead.
            UpgradeSubmission submission = new UpgradeSubmission(request);
            submission.clearCharacteristics();
            if (mView.getServices() != null) {
                // fromIterable without a scheduler emits on subscribe in this thread, so the
                // submission is filled before loadOffers.
                Observable.fromIterable(mView.getServices())
                        .subscribe(upgradeService -> submission.addServices(upgradeService.getName(),
                                upgradeService.getId()));
            }
            mInteractor.loadOffers(submission);
        } else {
            // Otherwise a draft: the first ALTERNATE service's contact number becomes the service
            // name, and each service not NOT_QUALIFIED adds its id and proposal. Example: A
            // ALTERNATE, B NOT_QUALIFIED, C ALTERNATE give A's contact number and entries for A
            // and C.
            UpgradeDraft draft = new UpgradeDraft(request);
            if (mView.getServices() != null) {
                Observable.fromIterable(mView.getServices())
                        .filter(AlternateServicePredicate.INSTANCE)
                        .take(1)
                        .subscribe(new ServiceNameConsumer(draft));
                Observable.fromIterable(mView.getServices())
                        .filter(NotQualifiedPredicate.INSTANCE)
                        .subscribe(new AlternateServiceConsumer(draft));
            }
            mInteractor.selectOffer(draft);
        }
    }

    /**
     * Both observe methods build a new transformer from the view context on each call.
     */
    @Override
    public ErrorTransformer<MagentaUpgradeRequestResponse> observeSelectedOffer() {
        return new ErrorTransformer<>(mView.getViewContext());
    }

    @Override
    public ErrorTransformer observeCards() {
        return new ErrorTransformer<>(mView.getViewContext());
    }

    /**
     * Same success event as showOffer, but the success screen opens with a null response.
     */
    @Override
    public void hideLoading () {
        analytics.trackEvent(mView.getUpgradeRequest().getType().getAnalyticsCategory(),
                "magenta_upgrade_success", (AnalyticsEvent) null);
        mRouter.openUpgradeSuccess(null, mView.getUpgradeRequest().getType());
    }

    @Override
    public void showOffer (MagentaUpgradeRequestResponse response) {
        analytics.trackEvent(mView.getUpgradeRequest().getType().getAnalyticsCategory(),
                "magenta_upgrade_success", (AnalyticsEvent) null);
        mRouter.openUpgradeSuccess(response, mView.getUpgradeRequest().getType());
    }

    /**
     * The failure label is the throwable's message, replaced by the RetrofitException error's
     * message when that is non-empty; the screen name is the view's class name plus .Failure.
     */
    @Override
    public void showError (Throwable throwable) {
        Logger.log(throwable);
        String message = throwable.getMessage();
        if ((throwable instanceof RetrofitException) && (((RetrofitException) throwable).error != null)) {
            boolean stringIsEmpty = ((RetrofitException) throwable).error.getMessage() == null
                                    || ((RetrofitException) throwable).error.getMessage().isEmpty();
            message = stringIsEmpty ? message : ((RetrofitException) throwable).error.getMessage();

        }
        analytics.trackScreen(this, mView.getClass()
                .getName() + ".Failure", AnalyticsEvent.create()
                .setParam("category", mView.getUpgradeRequest().getType().getAnalyticsCategory()));
        analytics.trackEvent(mView.getUpgradeRequest().getType().getAnalyticsCategory(),
                "magenta_upgrade_failure",
                AnalyticsEvent.create().setParam("label", message));
        mView.showLoading(false);
    }

    /**
     * Returns the RetrofitException error's message when non-empty, an empty string when it has
     * none, and null for other throwables or a missing error.
     */
    @Override
    public String getErrorMessage (Throwable throwable) {
        if ((throwable instanceof RetrofitException) && (((RetrofitException) throwable).error != null)) {
            return (((RetrofitException) throwable).error.getMessage() == null
                    || ((RetrofitException) throwable).error.getMessage().isEmpty()) ? ""
                    : ((RetrofitException) throwable).error.getMessage();
        } else {
            return null;
        }
    }
}
