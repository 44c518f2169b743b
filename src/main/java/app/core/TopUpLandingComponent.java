/*
 * Presenter interface for the top-up options screen, implemented by TopUpOptionsPresenter.
 */
package app.core;

public interface TopUpLandingComponent extends MvpPresenter {

}
