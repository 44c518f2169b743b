package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;

import app.core.NetworkSettings;

/** The help and support module of the CMS configuration, read fresh on each call. */
public class HelpAndSupportSettingsProvider implements IHelpAndSupportSettingsProvider {
    private final NetworkSettings mCmsDataManager;

    public HelpAndSupportSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public IHelpAndSupportSettings getHelpAndSupportSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getHelpAndSupport();
    }
}
