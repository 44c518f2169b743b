package app.core;

/**
 * The component as a screen's injector: a screen keeps it and has it set its presenter.
 */
public interface ScreenPresenter {
}
