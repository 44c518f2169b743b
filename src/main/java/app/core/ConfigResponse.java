package app.core;

import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

/**
 * The CMS configuration of the app, as the CMS answers it and as BundleService stores it. A
 * configuration that is not loaded yet has default global settings.
 */
public class ConfigResponse {

    protected int version;

    protected GlobalSettings globalSettings = new GlobalSettings();

    protected GdcSettings gdcSettings;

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

        protected FeatureToggle inFlightSettings = new FeatureToggle();

        public FeatureToggle getInFlightSettings() {
            return inFlightSettings;
        }
    }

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
    }

    /**
     * Which optional analytics back ends get the app's hits; each is off unless turned on.
     */
    public static class AnalyticsSettings implements IAnalyticsSettings {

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
