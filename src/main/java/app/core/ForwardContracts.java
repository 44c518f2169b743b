/*
 * Interfaces for the forward screen: presenter actions loadData and onRetry2, a view typed to that
 * presenter, and a router with one navigate step.
 */
package app.core;

public final class ForwardContracts {

    public interface ForwardView extends GenericErrorContracts.GenericErrorPresenter {
        void loadData();

        void onRetry2();
    }

    public interface ForwardViewProvider extends GenericErrorContracts.GenericErrorView<ForwardView> {
    }

    public interface ForwardRouter extends MvpRouter {
        void navigate();
    }
}
