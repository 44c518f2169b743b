/*
 * Presenter for the service landing screen. On create it takes a fragment from the router, passes
 * the view's service category to it as an argument when there is one, and has the view show it.
 * openScreen clears the navigator's active fragment and then lets the router navigate.
 */
package app.core;

import android.os.Bundle;

import app.core.ServiceLandingContract.ServiceLandingPresenterContract;
import app.core.ServiceLandingContract.ServiceLandingRouter;
import app.core.ServiceLandingContract.ServiceLandingView;

public final class ServiceLandingPresenter extends BasePresenter<ServiceLandingView, ServiceLandingRouter, BaseInteractor> implements ServiceLandingPresenterContract {

    private final Navigator navigator;

    public ServiceLandingPresenter(ServiceLandingView serviceLandingView, ServiceLandingRouter serviceLandingRouter, Navigator navigator) {
        super(serviceLandingView, serviceLandingRouter);
        this.navigator = navigator;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseHomeFragment baseHomeFragment = mRouter.getFragment();
        // With a null category, setArguments is skipped and the fragment is shown as the router
        // built it.
        if (mView.getServiceCategory() != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("ServiceLandingContract.ServiceCategory", mView.getServiceCategory());
            baseHomeFragment.setArguments(mBundle);
        }
        mView.showFragment(baseHomeFragment);
    }

    @Override
    public void openScreen() {
        navigator.activeFragment = null;
        mRouter.openScreen();
    }
}
