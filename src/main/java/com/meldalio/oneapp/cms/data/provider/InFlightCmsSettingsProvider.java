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
     * Like the other GDC readers, this guards against a missing GDC settings block. When
     * getGdcSettings() returns null, this returns null.
     */
    @Override
    public InFlightSessionTrackingSettings getInFlightSessionTrackingSettings() {
        if (mCmsDataManager.getCmsConfig().getGdcSettings() == null) {
            return null;
        }
        return mCmsDataManager.getCmsConfig().getGdcSettings().getInflightSessionTrackSettings();
    }

}
