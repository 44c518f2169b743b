/*
 * Presenter for the loan payment card that starts the interactor on creation and reacts to the
 * credit status it reports. onStatusLoaded stores the status and updates the loading, error and
 * detail views. It then stops the interactor and, for an ACTIVE status that is selectable or
 * preselected in the payment settings, runs onStatusActive. Every path through updateCardSelection
 * reports the view's loan selection to its visibility listener, but only while the card is
 * visible. Methods that read statusInfo depend on onStatusLoaded having stored a status first.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

public final class JuvoLoanMethodPresenter extends BasePresenter<JuvoLoanContract.JuvoLoanView, JuvoLoanContract.JuvoLoanRouter, JuvoLoanContract.JuvoLoanInteractor> implements JuvoLoanContract.JuvoLoanPresenter {
    protected AnalyticsTracker analyticsUtil;
    protected AnalyticsConfig loanConfig;
    protected IPaymentSettings paymentSettings;
    /**
     * Holds the latest non-UNKNOWN status written by onStatusLoaded.
     */
    protected CreditStatusInfo statusInfo;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mInteractor.init();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends the selection again on each resume so the listener matches the view's current
        // state.
        updateCardSelection();
    }

    @Override
    public final void showProgress() {
        this.mView.setProgressBarVisibility(true);
    }

    @Override
    public final void onStatusActive() {
        // Does nothing unless the stored status is ACTIVE, so any other status leaves the view
        // unchanged.
        if (!this.statusInfo.getStatus().equals(CreditStatusInfo.Status2.ACTIVE)) {
            return;
        }
        this.mView.showContent();
        this.mView.setSelection();
        updateCardSelection();
    }

    @Override
    public final void releaseInteractor() {
        this.mInteractor.destroy();
    }

    @Override
    public final void onDetach() {
        detachFromLifecycle();
        // Detaches from the lifecycle first, then runs the normal destroy path.
        onDestroy();
    }

    private void updateCardSelection() {
        if (this.mView.isLoanCardVisible()) {
            // Passes isLoanSelected through the listener, for example true when the loan card is
            // the chosen one.
            this.mView.getVisibilityListener().onVisibilityChanged(this.mView.isLoanSelected());
        }
    }

    @Override
    public final void onStatusLoaded(CreditStatusInfo creditStatusInfo) {
        // An UNKNOWN status only stops the loading indicator; statusInfo, the interactor and the
        // rest of the view stay as they were.
        if (creditStatusInfo.getStatus().equals(CreditStatusInfo.Status2.UNKNOWN)) {
            this.mView.hideLoading();
            return;
        }
        if (this.mView.isLoanCardVisible()) {
            // Resets the listener to unselected before the new status is applied; the later
            // updateCardSelection calls then report the real selection.
            this.mView.getVisibilityListener().onVisibilityChanged(false);
        }
        this.statusInfo = creditStatusInfo;
        this.mView.hideErrors();
        this.mView.setProgressBarVisibility(false);
        this.mView.showLoanDetails();
        // A non-ACTIVE status shows its reason only when one is present; a null or empty reason
        // shows nothing.
        if (!this.statusInfo.getStatus().equals(CreditStatusInfo.Status2.ACTIVE) && !(creditStatusInfo.getReason() == null || creditStatusInfo.getReason().isEmpty())) {
            this.mView.showErrorMessage(creditStatusInfo.getReason());
        }
        // The interactor is destroyed once any non-UNKNOWN status arrives, while an UNKNOWN one
        // returns early and leaves it running.
        this.mInteractor.destroy();
        updateCardSelection();
        // ACTIVE together with either condition runs onStatusActive, for example ACTIVE that is
        // not selectable but is preselected in settings; a non-ACTIVE status skips it whatever the
        // flags are.
        if ((this.mView.isAvailableForSelection() || this.paymentSettings.isJuvoLoanPreselected()) && this.statusInfo.getStatus().equals(CreditStatusInfo.Status2.ACTIVE)) {
            onStatusActive();
        }
        this.mView.hideLoading();
        // Runs again after hideLoading, so the listener gets the selection once loading has ended.
        updateCardSelection();
    }

    @Override
    public final void onFailure() {
        this.mView.hideLoading();
    }

    @Override
    public final String getLoanLabel() {
        return this.mView.getLabel();
    }

    @Override
    public final CreditStatusInfo getStatusInfo() {
        // Returns null until the first non-UNKNOWN status arrives, so callers must handle that
        // case.
        return this.statusInfo;
    }

    @Override
    public final boolean isLoanActive() {
        return this.statusInfo.getStatus().equals(CreditStatusInfo.Status2.ACTIVE);
    }

    @Override
    public final void onRefresh() {
        updateCardSelection();
    }

    public JuvoLoanMethodPresenter(JuvoLoanContract.JuvoLoanView juvoLoanView, JuvoLoanContract.JuvoLoanRouter juvoLoanRouter, JuvoLoanContract.JuvoLoanInteractor juvoLoanInteractor, IPaymentSettings iPaymentSettings, AnalyticsTracker analyticsTracker, AnalyticsConfig analyticsConfig) {
        // The interactor goes to BasePresenter; paymentSettings is read in onStatusLoaded for the
        // preselection check.
        super(juvoLoanView, juvoLoanRouter, juvoLoanInteractor);
        this.paymentSettings = iPaymentSettings;
        this.analyticsUtil = analyticsTracker;
        this.loanConfig = analyticsConfig;
    }
}
