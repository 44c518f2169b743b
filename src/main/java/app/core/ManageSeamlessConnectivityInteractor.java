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

    public void setToggledOn(boolean toggledOn) {
        data.isToggledOn = toggledOn;
    }
}
