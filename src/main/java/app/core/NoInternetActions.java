/*
 * Marker interface for the no-internet presenter; it adds nothing to the generic error presenter.
 */
package app.core;

public interface NoInternetActions extends GenericErrorContracts.GenericErrorPresenter {
}
