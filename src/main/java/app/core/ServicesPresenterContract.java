/*
 * Marker presenter contract that extends MvpPresenter without members. It serves as the presenter
 * type for ServicesView.
 */
package app.core;

public interface ServicesPresenterContract extends MvpPresenter {

}
