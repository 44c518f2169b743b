package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import io.reactivex.Scheduler;

/** The feature details screen's data: the CMS link and the user's recorded eligibility. */
public class FeatureDetailsInteractor {
    final ISeamlessConnectivitySettings settings;
    final Scheduler ioScheduler;
    final Scheduler mainScheduler;
    final SeamlessConnectivityData data;

    public FeatureDetailsInteractor(ISeamlessConnectivitySettings settings, Scheduler ioScheduler, Scheduler mainScheduler,
                                    SeamlessConnectivityData data) {
        this.settings = settings;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.data = data;
    }

    /** The CMS's "read more" link of the feature, or null without settings. */
    public IExternalLink getFeatureDetailsLink() {
        return settings != null ? settings.getSCFeatureDetails() : null;
    }

    /** The recorded status (the eligibility check's), else ELIGIBLE or INELIGIBLE by the recorded eligibility. */
    public ISeamlessConnectivity.Status getStatus() {
        for (ISeamlessConnectivity.Status status : ISeamlessConnectivity.Status.values()) {
            if (status.name().equals(data.serviceStatus)) {
                return status;
            }
        }
        return data.isEligible ? ISeamlessConnectivity.Status.ELIGIBLE : ISeamlessConnectivity.Status.INELIGIBLE;
    }
}
