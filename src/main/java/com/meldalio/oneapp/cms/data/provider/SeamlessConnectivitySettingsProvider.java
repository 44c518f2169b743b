package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

import o.CmsDataManager;
import o.ProvidesSeamlessConnectivitySettings;

public class SeamlessConnectivitySettingsProvider implements ProvidesSeamlessConnectivitySettings {

    private final CmsDataManager mCmsDataManager;

    public SeamlessConnectivitySettingsProvider(CmsDataManager cmsDataManager) {
        mCmsDataManager = cmsDataManager;
    }

    @Override
    public ISeamlessConnectivitySettings provideSeamlessConnectivitySettings() {
        // Reads the module map on every call rather than caching it, so each call returns the
        // settings from the CMS data currently held by the manager.
        return mCmsDataManager.getCmsData().getModuleMap().getSeamlessConnectivitySettings();
    }
}
