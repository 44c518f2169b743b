/*
 * Holds the CMS configuration as a tree of plain data objects: a version number, global settings,
 * optional GDC settings and a map of per-module settings. Every field is protected and has no
 * setter here, so values can only be written by code that can reach protected fields. The global
 * settings, the module map and each module object start as default instances, so readers of those
 * parts get objects even before anything is loaded. The GDC part and everything under it start as
 * null, so readers of that branch must check each level. Most nested types implement the app's
 * read interfaces, so callers can depend on those interfaces rather than on this class.
 */
package app.core;

import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

/**
 * The CMS configuration of the app, as the CMS answers it and as BundleService stores it. A
 * configuration that is not loaded yet has default global settings.
 */
public class ConfigResponse {

    /**
     * Stays 0 until a configuration writes it, so 0 also stands for an unloaded configuration.
     */
    protected int version;

    /**
     * A fresh instance has every flag false, applicationName null and a default CentralDps, so
     * getGlobalSettings returns an object even before loading.
     */
    protected GlobalSettings globalSettings = new GlobalSettings();

    /**
     * Has no default instance, unlike the other two parts, so getGdcSettings returns null until a
     * configuration sets it.
     */
    protected GdcSettings gdcSettings;

    /**
     * A default map means each module getter below answers on an unloaded configuration, with
     * every module at its defaults.
     */
    protected ModuleMap moduleMap = new ModuleMap();

    public int getVersion() {
        return version;
    }

    public GlobalSettings getGlobalSettings() {
        return globalSettings;
    }

    public GdcSettings getGdcSettings() {
        return gdcSettings;
    }

    public ModuleMap getModuleMap() {
        return moduleMap;
    }

    /**
     * The settings of each feature module; a module the configuration leaves out is off.
     */
    public static class ModuleMap {

        /**
         * Starts as a default FeatureToggle, so getInFlightSettings gives an object before any
         * configuration arrives.
         */
        protected FeatureToggle inFlightSettings = new FeatureToggle();

        public FeatureToggle getInFlightSettings() {
            return inFlightSettings;
        }

        // home: the modules the CMS settings providers read
        protected com.meldalio.oneapp.cms.data.entity.modules.cms.CmsSettings cms = new com.meldalio.oneapp.cms.data.entity.modules.cms.CmsSettings();
        /**
         * Like cms above, each module field starts with its own default instance, and its getter
         * returns the field unchanged. A null written here therefore reaches callers as null,
         * which differs from getAppRating and getHelpAndSupport.
         */
        protected com.meldalio.oneapp.cms.data.entity.modules.launcher.LauncherSettings launcher = new com.meldalio.oneapp.cms.data.entity.modules.launcher.LauncherSettings();
        protected com.meldalio.oneapp.cms.data.entity.modules.loyalty.LoyaltySettings loyalty = new com.meldalio.oneapp.cms.data.entity.modules.loyalty.LoyaltySettings();
        protected com.meldalio.oneapp.cms.data.entity.modules.marketing.MarketingSettings marketing = new com.meldalio.oneapp.cms.data.entity.modules.marketing.MarketingSettings();
        protected com.meldalio.oneapp.cms.data.entity.modules.menu.MenuSettings menu = new com.meldalio.oneapp.cms.data.entity.modules.menu.MenuSettings();
        protected com.meldalio.oneapp.cms.data.entity.modules.service.ServiceSettings service = new com.meldalio.oneapp.cms.data.entity.modules.service.ServiceSettings();
        protected com.meldalio.oneapp.cms.data.entity.modules.seamlessconnectivity.SeamlessConnectivitySettings seamlessConnectivity = new com.meldalio.oneapp.cms.data.entity.modules.seamlessconnectivity.SeamlessConnectivitySettings();

        public com.meldalio.oneapp.cms.data.entity.modules.cms.CmsSettings getCms() {
            return cms;
        }

        public com.meldalio.oneapp.cms.data.entity.modules.launcher.LauncherSettings getLauncher() {
            return launcher;
        }

        public com.meldalio.oneapp.cms.data.entity.modules.loyalty.LoyaltySettings getLoyalty() {
            return loyalty;
        }

        public com.meldalio.oneapp.cms.data.entity.modules.marketing.MarketingSettings getMarketing() {
            return marketing;
        }

        public com.meldalio.oneapp.cms.data.entity.modules.menu.MenuSettings getMenu() {
            return menu;
        }

        public com.meldalio.oneapp.cms.data.entity.modules.service.ServiceSettings getService() {
            return service;
        }

        /**
         * The getter name differs from the field name seamlessConnectivity, so a search for one
         * will not find the other.
         */
        public com.meldalio.oneapp.cms.data.entity.modules.seamlessconnectivity.SeamlessConnectivitySettings getSeamlessConnectivitySettings() {
            return seamlessConnectivity;
        }

        protected com.meldalio.oneapp.cms.data.entity.modules.setting.SettingSettings setting =
                new com.meldalio.oneapp.cms.data.entity.modules.setting.SettingSettings();

        public com.meldalio.oneapp.cms.data.entity.modules.setting.SettingSettings getSetting() {
            return setting;
        }

        // smaller: the app rating module that the settings landing reads
        protected com.meldalio.oneapp.cms.data.entity.modules.apprating.AppRatingSettings appRating =
                new com.meldalio.oneapp.cms.data.entity.modules.apprating.AppRatingSettings();

        /**
         * Falls back to a new default object whenever the field is null, so callers never see
         * null. That fallback is built anew on every call, so any change a caller makes to it is
         * not kept.
         */
        public com.meldalio.oneapp.cms.data.entity.modules.apprating.AppRatingSettings getAppRating() {
            return appRating != null ? appRating : new com.meldalio.oneapp.cms.data.entity.modules.apprating.AppRatingSettings();
        }

        // help: the help and support module
        protected com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings helpAndSupport =
                new com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings();

        /**
         * Has the same null fallback as getAppRating: a new default object is returned on each
         * call while the field is null.
         */
        public com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings getHelpAndSupport() {
            return helpAndSupport != null ? helpAndSupport : new com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings();
        }
    }

    /**
     * Every boolean is false and applicationName is null until set. centralDps starts non-null,
     * while giftOptions starts null.
     */
    public static class GlobalSettings implements IGlobalSettings {

        protected boolean enableChristmasTheme;

        protected String applicationName;

        protected boolean abFrameworkEnabled;

        protected boolean enableProfilePin;

        protected boolean pinProtectionEnabled;

        protected boolean serviceNotificationsEnabled;

        protected boolean tvPinResetEnabled;

        protected CentralDps centralDps = new CentralDps();

        @Override
        public boolean enableChristmasTheme() {
            return enableChristmasTheme;
        }

        @Override
        public String getApplicationName() {
            return applicationName;
        }

        @Override
        public boolean isABFrameworkEnabled() {
            return abFrameworkEnabled;
        }

        @Override
        public boolean isEnableProfilePin() {
            return enableProfilePin;
        }

        @Override
        public boolean isPinProtectionEnabled() {
            return pinProtectionEnabled;
        }

        @Override
        public boolean isServiceNotificationsEnabled() {
            return serviceNotificationsEnabled;
        }

        @Override
        public boolean isTvPinResetEnabled() {
            return tvPinResetEnabled;
        }

        @Override
        public CentralDps getCentralDps() {
            return centralDps;
        }

        // home: the gift icon of the home screen's header
        protected GiftOptions giftOptions;

        /**
         * Returns null until a configuration sets giftOptions, unlike getCentralDps, so callers
         * must check it before reading displayGiftIcon or giftIconDeepLink.
         */
        @Override
        public GiftOptions giftOptions() {
            return giftOptions;
        }
    }

    /**
     * The gift icon of the home screen's header, off unless the configuration shows it.
     */
    public static class GiftOptions implements com.meldalio.oneapp.core.data.cms.IGiftOptions {

        /**
         * Defaults to false and the deep link defaults to null, so the icon stays hidden unless
         * the configuration sets this field.
         */
        protected boolean displayGiftIcon;

        protected String giftIconDeepLink;

        @Override
        public boolean displayGiftIcon() {
            return displayGiftIcon;
        }

        @Override
        public String giftIconDeepLink() {
            return giftIconDeepLink;
        }
    }

    /**
     * The switch of the central data protection settings, off until a configuration turns it on.
     */
    public static class CentralDps {

        protected boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * All five blocks (central logging, in-flight session tracking, analytics, campaign and
     * internal tool) start null, and each getter returns its field as is, with no fallback.
     */
    public static class GdcSettings {

        protected CentralLogging centralLogging;

        protected InFlightSessionTrackingSettings inflightSessionTrackSettings;

        public CentralLogging getCentralLogging() {
            return centralLogging;
        }

        public InFlightSessionTrackingSettings getInflightSessionTrackSettings() {
            return inflightSessionTrackSettings;
        }

        protected AnalyticsSettings analytics;

        public AnalyticsSettings getAnalytics() {
            return analytics;
        }

        // home: the campaign and internal tool blocks
        protected com.meldalio.oneapp.cms.data.entity.modules.gdc.CampaignSettings campaign;

        protected com.meldalio.oneapp.cms.data.entity.modules.gdc.InternalToolSettings internalToolSetting;

        public com.meldalio.oneapp.cms.data.entity.modules.gdc.CampaignSettings getCampaign() {
            return campaign;
        }

        public com.meldalio.oneapp.cms.data.entity.modules.gdc.InternalToolSettings getInternalToolSetting() {
            return internalToolSetting;
        }
    }

    /**
     * Which optional analytics back ends get the app's hits; each is off unless turned on.
     */
    public static class AnalyticsSettings implements IAnalyticsSettings {

        /**
         * Each of the three flags is false by default, so a back end gets hits only when its flag
         * is set.
         */
        protected boolean enabledFirebaseAnalyticsTracking;

        protected boolean enabledGoogleAnalyticsTracking;

        protected boolean enabledMoengageAnalyticsTracking;

        @Override
        public boolean isEnabledFirebaseAnalyticsTracking() {
            return enabledFirebaseAnalyticsTracking;
        }

        @Override
        public boolean isEnabledGoogleAnalyticsTracking() {
            return enabledGoogleAnalyticsTracking;
        }

        @Override
        public boolean isEnabledMoengageAnalyticsTracking() {
            return enabledMoengageAnalyticsTracking;
        }
    }

    /**
     * The token URL, client id and client secret are all null until set, and each getter hands its
     * field back unchanged.
     */
    public static class CentralLogging implements ICentralLoggingSettings {

        protected String tokenUrl;

        protected String clientId;

        protected String clientSecret;

        @Override
        public String getTokenUrl() {
            return tokenUrl;
        }

        @Override
        public String getClientId() {
            return clientId;
        }

        @Override
        public String getClientSecret() {
            return clientSecret;
        }
    }
}
