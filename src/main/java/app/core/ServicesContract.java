/*
 * Holds the services view contract, a view bound to ServicesPresenterContract with no added
 * methods.
 */
package app.core;

public final class ServicesContract {
    public interface ServicesView extends MvpView<ServicesPresenterContract> {

    }
}
