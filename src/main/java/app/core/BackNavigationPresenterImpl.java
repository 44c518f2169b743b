/*
 * Handles back navigation from an error screen, building on RetryablePresenter. When the view
 * reports no previous screen, the back press is passed to the view. Otherwise the presenter tracks
 * the event, destroys the interactor of the host activity found in ErrorCallbackRegistry, and only
 * then routes home.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseActivity;

public final class BackNavigationPresenterImpl extends RetryablePresenter<BackNavigationContracts.BackNavigationView, BackNavigationContracts.NavigationRouter, BaseInteractor> implements BackNavigationContracts.BackNavigationPresenter {


    public BackNavigationPresenterImpl(BackNavigationContracts.BackNavigationView view, BackNavigationContracts.NavigationRouter router) {
        super(view, router);
    }

    @Override
    public final void handleBack() {
        if (!mView.hasPreviousScreen()) {
            mView.onBackPressed();
        } else {
            // analytics is assigned in RetryablePresenter.onCreate, so this branch needs onCreate
            // to have run first.
            analytics.track("error_message_back_to_overview");
            BaseActivity host;
            if (mView.getHost() != null) {
                host = ErrorCallbackRegistry.getInstance().getActivity(mView.getHost());
                if (host != null) {
                    host.destroyInteractor();
                }
            }
            mRouter.navigateHome();
        }
    }

}
