package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import javax.inject.Provider;

/**
 * What the sign-in screens are built from; the component fills it and injects it.
 */
public class AuthBuilder extends BaseAuthBuilder {

    public AuthRepository authRepository;
    public SessionManager sessionManager;
    public IAuthSettingsProvider authConfigProvider;
    public CredentialsRepository credentialsRepository;
    public DeviceInfoProvider deviceInfoProvider;
    /**
     * The screen a signed-in user starts on.
     */
    public Provider<IntentFactory> routeProvider;
    /**
     * The credentials recovery of the auth module.
     */
    public Provider<IntentFactory> moduleRouteProvider;
    public LoginService loginService;
    public PermissionManager permissionManager;
    public AnalyticsTracker analyticsManager;
    public AlertManager dialogManager;
    public IGlobalSettingsProvider globalSettingsProvider;
    public IAuthSettingsProvider authSettingsProvider;
    /**
     * The sign-in settings, as the recovery screens read them.
     */
    public IAuthSettingsProvider appConfig;
    /**
     * The translated texts of the sign-in screens.
     */
    public LanguageService authService;
    /**
     * Where the sign-in screens report what the user did.
     */
    public AnalyticsTracker contactService;
    /**
     * The login method selector's sources: the settings that turn the methods and the purchase
     * entry on, the session and the analytics.
     */
    public IAuthSettingsProvider loginMethodSource;
    public IAuthSettingsProvider configService;
    public SessionManager authManager;
    public AnalyticsTracker analyticsService;
    /**
     * The screen lock of this device.
     */
    public ScreenLockSettings screenLockService;
    /**
     * The sign-in settings, as the registration reads them.
     */
    public IAuthSettingsProvider configProvider;
    /** The sign-in by the mobile network's header. */
    public HeaderEnrichmentRepository headerEnrichmentRepository;
    public HeaderEnrichmentService headerEnrichmentService;
    public SessionManager sessionRepository;
}
