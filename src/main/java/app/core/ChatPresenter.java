/*
 * Marker interface: it adds no members to MvpPresenter and only gives chat presenters their own
 * type.
 */
package app.core;

public interface ChatPresenter extends MvpPresenter {
}
