/*
 * Marker contract for the services input presenter that adds nothing to
 * InputContracts.InputPresenter.
 */
package app.core;

public interface ServicesInputPresenter extends InputContracts.InputPresenter {
}
