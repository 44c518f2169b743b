package app.core;

/**
 * Presenter of a screen that blocks the app (force update, global maintenance).
 */
public interface AppBlockPresenter extends MvpPresenter {
}
