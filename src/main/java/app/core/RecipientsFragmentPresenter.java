/*
 * Presents the recipients list container and reports its loading progress to a
 * LoadingStatusTracker. It registers itself while started or shown and unregisters when stopped or
 * hidden. getLoadingStatus is answered from the RecipientsState read through the view, and refresh
 * and retry requests go on to the interactor and the tracker.
 */
package app.core;

import app.core.RecipientsContract.ListInteractor;
import app.core.RecipientsContract.ListNavigator;
import app.core.RecipientsContract.ListPresenter;
import app.core.RecipientsContract.ListView;
import app.core.RecipientsListPresenter.RecipientsState.LoadState;

public final class RecipientsFragmentPresenter extends BasePresenter<ListPresenter, ListNavigator, ListInteractor> implements ListView, LoadingStatusProvider {
    protected LoadingStatusTracker visibilityTracker;

    public RecipientsFragmentPresenter(ListPresenter listPresenter, ListInteractor listInteractor, ListNavigator listNavigator, LoadingStatusTracker loadingStatusTracker) {
        super(listPresenter, listNavigator, listInteractor);
        this.visibilityTracker = loadingStatusTracker;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration comes after the base onStart, and unregistering comes before the base
        // onStop, so the tracker holds this presenter only between those two base calls.
        this.visibilityTracker.register(this);
    }

    @Override
    public final void onStop() {
        this.visibilityTracker.unregister(this);
        super.onStop();
    }

    @Override
    public final void onFragmentShown() {
        this.visibilityTracker.register(this);
    }

    @Override
    public final void onFragmentHidden() {
        this.visibilityTracker.unregister(this);
    }

    @Override
    public final void onRefresh() {
        // When the interactor is RecipientsListInteractor, this true reaches
        // TopUpRepository.loadExpiringProducts.
        this.mInteractor.refresh(true);
    }

    @Override
    public final LoadingStatusProvider.Status getLoadingStatus() {
        // A state that has never had a status counts as loading. For example, null gives LOADING,
        // LOADING gives LOADING, and DONE or ERROR gives DONE.
        if (this.mView.getState().getLoadStatusValue() == null) {
            return LoadingStatusProvider.Status.LOADING;
        }
        if (this.mView.getState().getLoadStatusValue().equals(LoadState.LOADING)) {
            return LoadingStatusProvider.Status.LOADING;
        }
        return LoadingStatusProvider.Status.DONE;
    }

    @Override
    public final void onRetry() {
        this.visibilityTracker.retry();
    }
}
