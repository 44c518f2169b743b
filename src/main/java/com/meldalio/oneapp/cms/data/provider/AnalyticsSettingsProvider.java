/*
 * Reads the analytics settings from the GDC block of the current CMS configuration, asking the
 * data manager anew on each call.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings;
import com.meldalio.oneapp.cmsinterface.IAnalyticsSettingsProvider;

import app.core.NetworkSettings;

/**
 * Keeps only the data manager and caches nothing, so a changed configuration shows on the next
 * provide call.
 */
public class AnalyticsSettingsProvider implements IAnalyticsSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public AnalyticsSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    /**
     * Returns null when the CMS config has no GDC settings or no analytics settings.
     */
    @Override
    public IAnalyticsSettings provide() {
        if (mCmsDataManager.getCmsConfig().getGdcSettings() == null) {
            return null;
        }
        return mCmsDataManager.getCmsConfig().getGdcSettings().getAnalytics();
    }
}
