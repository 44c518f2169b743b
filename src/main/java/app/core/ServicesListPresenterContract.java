/*
 * Adds nothing to ServicesContracts.ServicesListPresenter and serves as a named alias for it.
 */
package app.core;

public interface ServicesListPresenterContract extends ServicesContracts.ServicesListPresenter {
}
