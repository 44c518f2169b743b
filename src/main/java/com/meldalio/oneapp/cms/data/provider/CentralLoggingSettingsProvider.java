/*
 * Reads the central logging settings from the GDC block of the current CMS config, or returns null
 * when that block is absent, so callers must handle null.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettings;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettingsProvider;

import app.core.NetworkSettings;

public class CentralLoggingSettingsProvider implements ICentralLoggingSettingsProvider{

    private final NetworkSettings mCmsDataManager;

    public CentralLoggingSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public ICentralLoggingSettings getCentralLoggingSettings() {
        // The config is fetched again on the next line; nothing is cached between the check and
        // the read.
        if (mCmsDataManager.getCmsConfig().getGdcSettings() == null) {
            return null;
        }
        return mCmsDataManager.getCmsConfig().getGdcSettings().getCentralLogging();
    }
}
