/*
 * Declares the MVP contracts for the connect-more-services card: content and error views,
 * load-result callbacks, load-state observation and navigation.
 */
package app.core;

public final class ConnectMoreServicesContract {
    public interface ConnectServiceView extends MvpView<ConnectServicePresenter> {

        void showContent();

        void showError();
    }

    /**
     * A Presenter for ConnectMoreServices
     */
    public interface ConnectServicePresenter extends MvpPresenter {

        void onLoadSuccess();

        void onLoadError();

        void onConnectMoreClicked();

        void onStateChanged(ServiceListViewModel.ServiceListLoadState state);

        void onStop();
    }

    public interface ConnectServiceInteractor extends BaseInteractor<ConnectServicePresenter> {

        void unsubscribe();

        /**
         * The status passed here is the list status when subscribing, and
         * ConnectServiceStreamConsumer compares the first stream item against it.
         */
        void observeState(ServiceListViewModel.ServiceListLoadState state,
                ServiceListViewModel.ServiceListLoadState.LoadStatus status);
    }

    public interface ConnectServiceRouter extends MvpRouter {
        void navigateToConnectMore();
    }
}
