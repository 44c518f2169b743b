/*
 * Lists the screens of the sign-in area that the component fills. Each inject overload takes one
 * screen type, and Java picks the overload by the argument's declared type. Two methods,
 * injectLogout and injectLoginMethodSelector, have their own names. endSession is the one method
 * here that takes no screen.
 */
package app.core;

import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity;
import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameActivity;

/**
 * The component of the sign-in, registration, screen lock and log-out screens.
 */
public interface AuthComponent {

    void inject(RecoveryPasswordActivity activity);

    void inject(RecoveryUsernameActivity activity);

    void inject(RecoveryFeedbackActivity activity);

    void inject(com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity activity);

    /**
     * A subclass of BaseRequestPinActivity passed here resolves to this overload, since its
     * parameter is the base class.
     */
    void inject(com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity activity);

    /**
     * Likewise, a subclass of BaseEnterPinActivity resolves to this overload.
     */
    void inject(com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity activity);

    void injectLogout(com.meldalio.oneapp.auth.components.logout.LogoutActivity activity);

    /** Ends the signed-in session (the log-out on a refused session). */
    void endSession();

    void inject(com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorActivity activity);

    void inject(com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationActivity activity);

    void inject(com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity activity);

    /**
     * This and the onboarding method take fragments. Every other target here is an activity.
     */
    void inject(com.meldalio.oneapp.auth.components.login.LoginFragment fragment);

    void inject(com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity activity);

    void injectLoginMethodSelector(com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity activity);

    void inject(com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment fragment);
}
