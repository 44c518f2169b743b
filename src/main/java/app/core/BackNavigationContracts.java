package app.core;

/**
 * Contract can be used to define the {@link MvpContract.ContractView VIEW},
 * {@link MvpContract.ContractPresenter PRESENTER} and {@link MvpRouter ROUTER} interactions.
 *
 */
public final class BackNavigationContracts {

    /**
     * handleBack chooses between plain back and returning home.
     */
    public interface BackNavigationPresenter extends MvpContract.ContractPresenter {
        void handleBack();
    }

    /**
     * {@link MvpContract.ContractView VIEW} backed by the {@link BackNavigationPresenter}.
     */
    public interface BackNavigationView extends MvpContract.ContractView<BackNavigationPresenter> {
        /**
         * Decides which branch handleBack takes.
         */
        boolean hasPreviousScreen();
        void onBackPressed();
    }


    public interface NavigationRouter extends MvpRouter {
        void navigateHome();
    }
}
