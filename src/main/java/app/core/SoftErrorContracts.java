/*
 * Binds the soft error view to SoftErrorActions and declares a router without methods of its own.
 */
package app.core;

public final class SoftErrorContracts {
    public interface SoftErrorViewProvider extends GenericErrorContracts.GenericErrorView<SoftErrorActions> {}

    public interface SoftErrorRouter extends MvpRouter {}
}
