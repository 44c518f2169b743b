/*
 * Drives the frequent-recipients card between the view, the interactor and the router. showState
 * hands the state to the interactor and then branches on its status. The interactor calls back
 * into showLoading, showError and showRecipients as stream events arrive. showRecipients records
 * the last state shown, and a later DONE state without a list falls back to it. Selecting a
 * recipient looks up contacts for its normalized phone number, always logs an analytics event, and
 * opens the profile only when the lookup returns a non-empty list.
 */
package app.core;

import android.annotation.SuppressLint;

import app.core.RecipientsListPresenter.RecipientsState;
import app.core.RecipientsListPresenter.RecipientsState.LoadState;
import app.core.RecipientsMvpContract.RecipientsInteractor;
import app.core.RecipientsMvpContract.RecipientsPresenterApi;
import app.core.RecipientsMvpContract.RecipientsRouter;
import app.core.RecipientsMvpContract.RecipientsViewApi;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.Collections;
import java.util.List;

import app.core.muw;

public final class RecipientsPresenter extends BasePresenter<RecipientsViewApi, RecipientsRouter, RecipientsInteractor> implements RecipientsPresenterApi {
    protected AnalyticsTracker analytics;
    protected FrequentRecipientsCache topupPreferences;
    protected IServiceCmsSettings cmsSettings;
    protected ProfileService navigator;
    protected muw disposables = new muw();
    protected LanguageService languageService;
    protected PhoneNumberTool phoneNumberTool;
    /**
     * The state last passed to showRecipients, used by showState when a DONE state arrives with
     * null recipients.
     */
    private RecipientsState lastState;

    public RecipientsPresenter(RecipientsViewApi recipientsViewApi, RecipientsInteractor recipientsInteractor, RecipientsRouter recipientsRouter, AnalyticsTracker analyticsTracker, FrequentRecipientsCache frequentRecipientsCache, IServiceCmsSettings iServiceCmsSettings, ProfileService profileService, LanguageService languageService, PhoneNumberTool phoneNumberTool) {
        super(recipientsViewApi, recipientsRouter, recipientsInteractor);
        this.analytics = analyticsTracker;
        this.topupPreferences = frequentRecipientsCache;
        this.cmsSettings = iServiceCmsSettings;
        this.navigator = profileService;
        this.languageService = languageService;
        this.phoneNumberTool = phoneNumberTool;
    }

    @Override
    public final void showState(RecipientsState recipientsState) {
        // saveState must come first, because it attaches the stream consumer and resets cancelled,
        // and refresh and unsubscribe later read the state it stores.
        this.mInteractor.saveState(recipientsState);
        // A null status means nothing has been requested yet. Setting LOADING fires the state's
        // listener, and then loadNextPage asks the repository to load.
        if (recipientsState.getLoadStatusValue() == null) {
            recipientsState.setLoadStatus(LoadState.LOADING);
            this.mView.setLoadingVisible(false);
            this.mInteractor.loadNextPage();
        } else if (recipientsState.getLoadStatusValue().equals(LoadState.LOADING)) {
            this.mView.setLoadingVisible(false);
        } else if (recipientsState.getLoadStatusValue().equals(LoadState.DONE)) {
            // For example, a DONE state with null recipients that arrives after an earlier
            // showRecipients redraws that earlier state. With no earlier state, the new one is
            // shown and ends in setRefreshing(false).
            showRecipients(false, (this.lastState != null && recipientsState.getRecipients() == null) ? this.lastState : recipientsState);
        } else if (recipientsState.getLoadStatusValue().equals(LoadState.ERROR)) {
            // The ERROR branch calls setEnabled(false), while showError, called from the stream,
            // passes true.
            this.mView.setEnabled(false);
        }
    }

    @Override
    public final void showPlaceholder() {
        // This relies on the interactor's unsubscribe, so it has an effect only when the saved
        // state is in ERROR.
        this.mInteractor.unsubscribe();
    }

    @Override
    public final void showLoading() {
        this.mView.setLoadingVisible(true);
    }

    @Override
    public final void showError() {
        this.mView.setEnabled(true);
    }

    @Override
    public final void showRecipients(boolean z, RecipientsState recipientsState) {
        // lastState is updated even when the list is null or empty.
        this.lastState = recipientsState;
        // Null and empty lists both go to setRefreshing with the caller's flag. Otherwise showList
        // gets the flag, the list, and whether any product has an expiry day count.
        if (recipientsState.getRecipients() == null || recipientsState.getRecipients().isEmpty()) {
            this.mView.setRefreshing(z);
        } else {
            this.mView.showList(z, recipientsState.getRecipients(), hasExpiringRecipient(recipientsState.getRecipients()));
        }
    }

    /**
     * Returns true as soon as one product has a non-null getDaysUntilExpires, and false for an
     * empty list. For example, products with values null and 5 give true at the second one.
     */
    private static boolean hasExpiringRecipient(List<ExpiringProduct> list) {
        for (ExpiringProduct expiringProduct : list) {
            if (expiringProduct.getDaysUntilExpires() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void onRecipientSelected(ExpiringProduct expiringProduct, int i) {
        // The phone number is normalized before the lookup. The value returned by ˏ is discarded,
        // and the CheckResult lint warning for that is suppressed.
        this.mInteractor.fetchRecipients(this.phoneNumberTool.normalize(expiringProduct.getPhoneNumber())).ˏ(new RecipientContactsConsumer(this, expiringProduct, i), new RecipientContactsErrorConsumer(this));
    }

    // Tracks the selection and opens the recipient's profile when contacts were found.
    static void onContactsFetched(RecipientsPresenter presenter, ExpiringProduct expiringProduct, int position, List contacts) {
        AnalyticsTracker analyticsTracker = presenter.analytics;
        AnalyticsEvent event = AnalyticsEvent.create();
        // For example, a product with a days-until-expiry value, selected at position 2, logs
        // status "expiring" and value "2". Without such a value, the status is the empty string.
        String status = hasExpiringRecipient(Collections.singletonList(expiringProduct)) ? "expiring" : "";
        event.params.put("status", status);
        String value = String.valueOf(position);
        event.params.put("value", value);
        analyticsTracker.track("frequent_recipients", event);
        // The event is tracked even when no contact matched; only the navigation depends on a
        // non-empty result.
        if (!contacts.isEmpty()) {
            presenter.mRouter.openRecipientProfile(expiringProduct.getProductId(), expiringProduct.getPhoneNumber());
        }
    }

    /**
     * Reached through RecipientContactsErrorConsumer. The error itself is not used, only the
     * localized FREQUENT_RECIPIENTS_ERROR text formatted with no arguments.
     */
    static void onContactsFetchFailed(RecipientsPresenter presenter) {
        presenter.mView.showMessage(presenter.languageService.getText(TopUpResources.Strings.FREQUENT_RECIPIENTS_ERROR, new Object[0]).toString());
    }

    @Override
    public final void hideLoading() {
        // Asks the interactor to refresh. If a load is running, its remaining events update the
        // state but skip this presenter's callbacks.
        this.mInteractor.refresh();
    }

    @Override
    public final void onDestroy() {
        this.mView.showEmpty();
        super.onDestroy();
    }
}
