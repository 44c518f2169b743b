package app.core;

/** The switch's state, kept in the feature's recorded state. */
public class ManageSeamlessConnectivityInteractor {
    private final SeamlessConnectivityData data;

    public ManageSeamlessConnectivityInteractor(SeamlessConnectivityData data) {
        this.data = data;
    }

    public boolean isToggledOn() {
        return data.isToggledOn;
    }

    /** Switching off stops the SDK (the module's service); on goes through the host's permissions. */
    public void setToggledOn(boolean toggledOn) {
        if (!toggledOn) {
            ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).connectivityService().disable();
        }
        data.isToggledOn = toggledOn;
    }
}
