package com.meldalio.oneapp.cms.data.entity.modules.cms;

import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The CMS module of the CMS configuration ("moduleMap" / "cms"): the app language choice and the
 * languages offered; what the CMS leaves out is off or empty.
 */
public class CmsSettings implements ICmsSettings {

    protected boolean enableChangeAppLanguage;
    protected List<SupportedLanguage> supportedLanguages;

    @Override
    public boolean isEnableChangeAppLanguage() {
        return enableChangeAppLanguage;
    }

    @Override
    public List<ISupportedLanguagesSettings> getSupportedLanguages() {
        return supportedLanguages == null ? new ArrayList<>() : new ArrayList<>(supportedLanguages);
    }

    /** One language offered: its ISO code and its name. */
    public static class SupportedLanguage implements ISupportedLanguagesSettings {

        protected String isoCode;
        protected String name;

        @Override
        public String getIsoCode() {
            return isoCode;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
