package app.core;

/**
 * A card of the screen lock's settings that the settings screen drives: it reports to the screen,
 * takes the lock's state and shows the stored state again after a step of the lock ends.
 */
public interface ScreenLockWidgetCard extends ScreenLockCardWidget {

    void setListener(ScreenLockContract.ScreenLockView listener);

    void setState(ScreenLockTypes.ScreenLockMode state);

    void refresh();
}
