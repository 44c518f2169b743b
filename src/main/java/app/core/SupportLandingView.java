/*
 * Presenter contract for the support landing screen; it adds nothing to InputPresenter.
 */
package app.core;

public interface SupportLandingView extends InputContracts.InputPresenter{

}
