package app.core;

/**
 * A view that is a whole screen of its own (an activity's view), as a contract names it beside
 * its MvpView.
 */
public interface ScreenView {
}
