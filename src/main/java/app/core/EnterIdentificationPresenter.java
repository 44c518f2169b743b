/*
 * Marker presenter type for the identification screen that adds nothing to MvpPresenter.
 */
package app.core;

public interface EnterIdentificationPresenter extends MvpPresenter {

}
