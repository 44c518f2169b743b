package app.core;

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

    public int getVersion() {
        return version;
    }

    public GlobalSettings getGlobalSettings() {
        return globalSettings;
    }

    public GdcSettings getGdcSettings() {
        return gdcSettings;
    }

    public static class GlobalSettings implements IGlobalSettings {

        protected boolean enableChristmasTheme;

        protected String applicationName;

        protected boolean abFrameworkEnabled;

        protected boolean enableProfilePin;

        protected boolean pinProtectionEnabled;

        protected boolean serviceNotificationsEnabled;

        protected boolean tvPinResetEnabled;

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
    }

    public static class GdcSettings {

        protected CentralLogging centralLogging;

        public CentralLogging getCentralLogging() {
            return centralLogging;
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
