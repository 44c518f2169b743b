package app.core;

/**
 * A place on screen that shows the AlertManager's alerts, one at a time.
 */
public interface AlertView {

    void show(AlertManager.Alert alert);

    void dismiss();
}
