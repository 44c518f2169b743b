/*
 * Checks the login session and reports the outcome to the presenter as a view to show, and
 * forwards widget settings and the chosen service to a value sink.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

public final class ServiceWidgetInteractor  extends AbstractInteractor<ServiceWidgetContract.WidgetPresenter> implements ServiceWidgetContract.WidgetInteractor {
    protected final BundleService tokenManager;
    protected final ValueSink settings;

    public ServiceWidgetInteractor(BundleService token, ValueSink stateManager) {
        tokenManager = token;
        settings = stateManager;
    }

    /**
     * When logged in, a token refresh is tried first. On success the presenter shows loading and
     * then gets onLoggedOut, which saves a false flag. On TokenRefreshException the session is
     * cleared and the soft-fail view is shown.
     */
    @Override
    public final void loadData() {
        if (!tokenManager.isLoggedIn()) {
            mPresenter.showLoginWidget();
            return;
        }
        try {
            tokenManager.refreshToken();
            mPresenter.showLoadingWidget();
            mPresenter.onLoggedOut();
        } catch (TokenRefreshException unused) {
            tokenManager.clearSession();
            mPresenter.showSoftFailWidget();
        }
    }

    @Override
    public final void saveFlag(boolean flag) {
        settings.reset();
        settings.setEnabled(flag);
    }

    @Override
    public final void saveWidgetIndex(int flag) {
        settings.reset();
        settings.setCount(flag);
    }

    @Override
    public final void saveServiceSelection(String serviceId, boolean te) {
        settings.putValue(serviceId,te);
    }
}
