/*
 * Drives the connect-more-services widget. It maps load results and shared list states onto the
 * view's content or error state, and it tracks, then routes, the connect-more click. It also
 * starts the interactor's state observation on each state change and ends it in onStop.
 */
package app.core;

import android.annotation.SuppressLint;

public final class ConnectMoreServicesPresenter extends BasePresenter<ConnectMoreServicesContract.ConnectServiceView, ConnectMoreServicesContract.ConnectServiceRouter, ConnectMoreServicesContract.ConnectServiceInteractor> implements ConnectMoreServicesContract.ConnectServicePresenter {
    /**
     * Used only to record the connect-more click.
     */
    protected AnalyticsTracker analytics;

    public ConnectMoreServicesPresenter(ConnectMoreServicesContract.ConnectServiceView view, ConnectMoreServicesContract.ConnectServiceInteractor interactor, ConnectMoreServicesContract.ConnectServiceRouter router, AnalyticsTracker analytics) {
        super(view, router, interactor);
        this.analytics = analytics;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onConnectMoreClicked() {
        // The click is tracked first, and then the connect-more screen opens.
        analytics.track("click_on_connect_more_services_cta");
        mRouter.navigateToConnectMore();
    }

    @Override
    public final void onLoadSuccess() {
        mView.showContent();
    }

    @Override
    public final void onLoadError() {
        mView.showError();
    }

    @Override
    public final void onStop() {
        // Ends the stream observation, which only exists after observeState has run.
        mInteractor.unsubscribe();
    }

    @Override
    public final void onStateChanged(ServiceListViewModel.ServiceListLoadState state) {
        // DONE shows the content and ERROR shows the error; any other status leaves the view
        // unchanged.
        if (state.getStatus().equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.DONE)) {
            mView.showContent();
        } else if (state.getStatus().equals(ServiceListViewModel.ServiceListLoadState.LoadStatus.ERROR)) {
            mView.showError();
        }
        // Observation starts with the current status whatever that status is, so the interactor
        // can skip the first item equal to it. Each further call starts observation again.
        mInteractor.observeState(state, state.getStatus());
    }
}
