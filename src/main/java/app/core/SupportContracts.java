/*
 * Contracts for the support landing screen: its input view type and a router with a single
 * navigate action.
 */
package app.core;

public final class SupportContracts {
    public interface SupportPresenterContract extends InputContracts.InputView<SupportLandingView> {

    }

    public interface SupportRouter extends MvpRouter {
        void navigate();
    }
}
