package app.core;

/**
 * Callbacks of the in-app message manager. The defaults do nothing; onNavigation returns false,
 * meaning the manager handles the navigation itself.
 */
public abstract class InAppListener {

    public boolean onNavigation(InAppMessage inAppMessage) {
        return false;
    }

    public void onClosed(InAppMessage inAppMessage) {
    }

    public void onCustomAction(InAppMessage inAppMessage) {
    }

    public void onSelfHandledAvailable(InAppMessage inAppMessage) {
    }

    public void onShown(InAppMessage inAppMessage) {
    }
}
