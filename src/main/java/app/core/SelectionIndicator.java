package app.core;

/**
 * The indicator of the history card's selection mode (shown while entries are being picked): it
 * tells its listener when the user leaves the mode.
 */
public interface SelectionIndicator extends LoadingIndicator {

    void setActive(boolean active);

    void setActionListener(ActionListener listener);

    /** Leaves the selection without an action. */
    void cancel();

    /** Leaves the selection after its action. */
    void dismiss();

    interface ActionListener {
        void onSelectionCancelled();
    }
}
