/*
 * Marker presenter contract for dashboard feature screens; it adds nothing to MvpPresenter.
 */
package app.core;

public interface DashboardDisplayPresenterContract extends MvpPresenter {
}
