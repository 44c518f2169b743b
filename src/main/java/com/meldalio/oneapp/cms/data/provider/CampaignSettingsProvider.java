/*
 * Reads the campaign settings from the GDC block of the manager's current CMS config, returning
 * null when that block is absent.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.core.data.cms.ICampaignSettings;
import com.meldalio.oneapp.core.data.cms.ICampaignSettingsProvider;

import app.core.NetworkSettings;

public class CampaignSettingsProvider implements ICampaignSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public CampaignSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public ICampaignSettings getCampaignSettings() {
        // Only the GDC block is checked; a null result from getCmsConfig would throw here.
        if (mCmsDataManager.getCmsConfig().getGdcSettings() == null) {
            return null;
        }
        return mCmsDataManager.getCmsConfig().getGdcSettings().getCampaign();
    }

}
