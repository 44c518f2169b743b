package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

import io.reactivex.Scheduler;

/** The feature's CMS settings and its recorded state for the seamless connectivity screen. */
public class SeamlessConnectivityInteractor {
    final ISeamlessConnectivitySettings settings;
    final SeamlessConnectivityData data;
    final Scheduler ioScheduler;
    final Scheduler mainScheduler;

    public SeamlessConnectivityInteractor(ISeamlessConnectivitySettings settings, SeamlessConnectivityData data,
                                          Scheduler ioScheduler, Scheduler mainScheduler) {
        this.settings = settings;
        this.data = data;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    /** The CMS's "read more" link of the feature, or null without settings. */
    public com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink getFeatureDetailsLink() {
        return settings != null ? settings.getSCFeatureDetails() : null;
    }

    /** The feature's status as last recorded, or null when none is known. */
    public com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity.Status getStatus() {
        for (com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity.Status status
                : com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity.Status.values()) {
            if (status.name().equals(data.serviceStatus)) {
                return status;
            }
        }
        return null;
    }

    /** Switches the SDK on or off (the module's service); true when it runs. */
    public boolean setToggledOn(boolean toggledOn) {
        ConnectivityServiceInterface service = ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).connectivityService();
        if (toggledOn) {
            data.isToggledOn = service.enable();
        } else {
            service.disable();
            data.isToggledOn = false;
        }
        return data.isToggledOn;
    }
}
