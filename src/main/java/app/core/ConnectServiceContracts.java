/*
 * Groups the four MVP roles of a connect-service screen as nested interfaces. The form presenter
 * receives back, show, hide, reset and retry callbacks. The interactor exposes the form state, and
 * the router performs navigation and supplies discovered services. The view renders loading, list
 * items and button state, and all four are tied together through the generic bases they extend.
 */
package app.core;

import io.reactivex.Observable;

import java.util.List;

public final class ConnectServiceContracts {

    public interface ConnectServiceForm extends MvpPresenter {
        void onBackPressed();

        void onHide();

        void onReset();

        void onRetry();

        void onShow();
    }

    /**
     * Validity, error and loading state are exposed as Observable<Boolean> streams, so a presenter
     * can subscribe and react to changes; only the username and connection flag are read directly.
     */
    public interface ConnectServiceInteractor extends BaseInteractor<ConnectServiceForm> {
        Observable<Boolean> canSubmit();

        Observable<Boolean> formValid();

        Observable<Boolean> hasError();

        Observable<Boolean> isLoading();

        Observable<Boolean> passwordValid();

        Observable<Boolean> usernameValid();

        String getUsername();

        boolean isConnected();
    }

    public interface ConnectServiceRouter extends MvpRouter {
        void finishFlow();

        void openHome();

        ServiceStream<DiscoveredService> discoveredServicesStream();

        void openLoginMethods();

        void openServiceList();
    }

    public interface ConnectServiceView extends MvpView<ConnectServiceForm> {
        void hideLoading();

        void finish();

        void showAssets(List<ListItem> list);

        void setButtonEnabled(boolean enabled);

        boolean isAlternateLayout();

        boolean isConnectMode();

        void setLoading(boolean isLoading);

        boolean isLoginMode();
    }
}
