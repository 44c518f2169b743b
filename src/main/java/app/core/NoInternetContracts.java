/*
 * Binds the no-internet view to NoInternetActions and declares a router without navigation methods
 * of its own.
 */
package app.core;

public final class NoInternetContracts {

    public interface NoInternetViewProvider extends GenericErrorContracts.GenericErrorView<NoInternetActions> {}

    public interface NoInternetRouter extends MvpRouter {}
}
