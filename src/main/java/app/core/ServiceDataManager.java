package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

/** Records the seamless connectivity eligibility that the eligibility check found, for the feature's screens. */
public class ServiceDataManager {
    final SeamlessConnectivityData data;

    public ServiceDataManager(SeamlessConnectivityData data) {
        this.data = data;
    }

    /** The user may (true) or may not use the feature: ELIGIBLE or INELIGIBLE from now on. */
    public void updateSeamlessConnectivityStatus(Boolean eligible) {
        data.isEligible = Boolean.TRUE.equals(eligible);
        data.serviceStatus = (data.isEligible ? ISeamlessConnectivity.Status.ELIGIBLE : ISeamlessConnectivity.Status.INELIGIBLE).name();
    }
}
