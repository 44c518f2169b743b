/*
 * Reads the internal tool settings from the GDC block of the current CMS config and returns null
 * when that block is absent.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.core.data.cms.IInternalToolSettings;
import com.meldalio.oneapp.core.data.cms.IInternalToolSettingsProvider;

import app.core.NetworkSettings;

public class InternalToolSettingsProvider implements IInternalToolSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public InternalToolSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public IInternalToolSettings getInternalToolSettings() {
        // The guard covers only the GDC block; the config object from getCmsConfig is used
        // unchecked.
        if (mCmsDataManager.getCmsConfig().getGdcSettings() == null) {
            return null;
        }
        return mCmsDataManager.getCmsConfig().getGdcSettings().getInternalToolSetting();
    }
}
