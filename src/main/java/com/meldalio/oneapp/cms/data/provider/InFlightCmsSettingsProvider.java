package com.meldalio.oneapp.cms.data.provider;

import app.core.ConnectivityMonitor;
import app.core.FeatureToggle;
import app.core.InFlightSessionTrackingSettings;
import app.core.NetworkSettings;

/** CmsSettingsProvider class to provide InFlight CmsSettings */
public class InFlightCmsSettingsProvider implements ConnectivityMonitor {

    private final NetworkSettings mCmsDataManager;

    public InFlightCmsSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    /**
     * Read from the module map on each call, with no null check on the config or the map.
     */
    @Override
    public FeatureToggle getInFlightCmsSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getInFlightSettings();
    }

    /**
     * There is no null guard here, unlike the other GDC readers. When getGdcSettings() returns
     * null, this throws NullPointerException.
     */
    @Override
    public InFlightSessionTrackingSettings getInFlightSessionTrackingSettings() {
        return mCmsDataManager.getCmsConfig().getGdcSettings().getInflightSessionTrackSettings();
    }

}
