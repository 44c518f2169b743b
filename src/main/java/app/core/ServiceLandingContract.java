/*
 * Interfaces for the service landing screen. The router supplies the fragment and opens the next
 * screen, the view shows that fragment and provides the service category, and the presenter
 * exposes openScreen.
 */
package app.core;

public final class ServiceLandingContract {

    public interface ServiceLandingPresenterContract extends MvpPresenter {

        void openScreen();
    }

    public interface ServiceLandingRouter extends MvpRouter {

        BaseHomeFragment getFragment();

        void openScreen();
    }

    public interface ServiceLandingView extends MvpView<ServiceLandingPresenterContract> {

        void showFragment(BaseHomeFragment baseHomeFragment);

        ProductCategory getServiceCategory();
    }
}
