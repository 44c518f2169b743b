package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;

/**
 * The builder of the sign-in screens that are injected with it: it makes each screen's presenter
 * from the component's auth builder and attaches it, and hands out the sign-in screens' intents.
 */
public class PrivacyConsentStore {

    private final AuthBuilder authBuilder;

    public PrivacyConsentStore(AuthBuilder authBuilder) {
        this.authBuilder = authBuilder;
    }

    public void attach(LegacyAppMessageActivity activity) {
        activity.setPresenter(new LegacyAppMessagePresenter(activity, new LegacyAppMessageRouter(activity.getViewContext()), authBuilder.authService));
    }

    public void attach(LoginContract.View fragment) {
        AuthBuilder b = authBuilder;
        fragment.setPresenter(new LoginPresenter(fragment,
                new LoginInteractor(b.authRepository, b.sessionManager, b.authConfigProvider, b.credentialsRepository, b.deviceInfoProvider),
                new LoginRouter(fragment.getViewContext(), b, b.routeProvider.get(), b.moduleRouteProvider.get()),
                b.loginService, b.permissionManager, b.analyticsManager, b.dialogManager,
                b.globalSettingsProvider.getGlobalSettings(), b.authSettingsProvider.getAuthSettings()));
    }

    /** The onboarding page: its submit closes the screen that shows it. */
    public void bind(com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment fragment) {
        fragment.setPresenter(new DialogPresenter(fragment, new DialogRouterImpl(fragment.requireActivity())));
    }

    public static Intent getLoginIntent(Context context) {
        return AuthScreens.loginMethodSelector(context, false, false);
    }

    public static Intent createLoginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static Intent getRecoveryPasswordIntent(Context context) {
        return AuthScreens.recoveryPassword(context, false, false);
    }
}
