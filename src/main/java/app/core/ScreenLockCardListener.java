package app.core;

/**
 * Card widgets report state picks and errors through this after setScreenLockView.
 */
public interface ScreenLockCardListener {

    /**
     * Get the state information from the ScreenLockWidgetCard view.
     */
    void onStateSelected(ScreenLockTypes.ScreenLockMode state);

    /**
     * Notify the current error to anyone who wants to observe this event.
     */
    void onError(Throwable error);
}
