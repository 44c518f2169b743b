package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import javax.inject.Provider;

/**
 * What the sign-in screens are built from; the component fills it and injects it.
 */
public class AuthBuilder {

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
}
