package app.core;

/**
 * The screen that holds the top-up history card: its selection menu and delete action.
 */
public interface HistoryCardHost {

    /** Shows the menu of that resource id (the selection's delete action). */
    void showMenu(int menuResId);

    void setMenuListener(MenuListener listener);

    void setDeleteEnabled(boolean enabled);

    /** Told when the menu's action is chosen. */
    interface MenuListener {
        void onMenuAction();
    }
}
