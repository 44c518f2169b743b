/*
 * Interfaces for the error screen, implemented by MinorErrorPresenter and OverviewRouter: a
 * back-to-overview action and a matching overview navigation.
 */
package app.core;

public final class ErrorContracts {
    public interface ErrorViewContract extends GenericErrorContracts.GenericErrorView<ErrorActions> {}

    public interface ErrorActions extends GenericErrorContracts.GenericErrorPresenter {
        void onBackToOverview();
    }

    public interface ErrorRouter extends MvpRouter {
        void navigateToOverview();
    }
}
