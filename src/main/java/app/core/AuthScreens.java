/*
 * Builds the explicit intents that open the sign-in screens. Most go through screen(), which puts
 * the DISCOVER_SERVICES and RETURN_FLOW booleans on the intent so that a screen can pass its flow
 * on to the next one. The registration, legacy message, additional credentials and social
 * confirmation intents carry neither flag. The PIN screens are chosen from the flow and channel,
 * and the entry screen also gets the address.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;
import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity;
import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameActivity;

/**
 * The intents of the sign-in screens, with the flow flags they carry on from screen to screen.
 */
public final class AuthScreens {

    /**
     * These keys are the strings under which the flags are stored. Any screen reading a flag back
     * has to use the same string.
     */
    public static final String DISCOVER_SERVICES = "Param.DiscoverServices";
    public static final String RETURN_FLOW = "addNewServiceWithReturnFlow";

    private AuthScreens() {
    }

    /**
     * Both extras are always put, a false value included, so each screen reached this way carries
     * an explicit value for each flag.
     */
    private static Intent screen(Context context, Class<?> screen, boolean discoverServices, boolean returnFlow) {
        return new Intent(context, screen).putExtra(DISCOVER_SERVICES, discoverServices).putExtra(RETURN_FLOW, returnFlow);
    }

    public static Intent login(Context context, boolean discoverServices, boolean returnFlow) {
        return screen(context, LoginActivity.class, discoverServices, returnFlow);
    }

    /** The login of the add-service flow: it discovers the services of the account it signs in. */
    public static Intent connectServiceLogin(Context context) {
        // The flags here are fixed, with discoverServices true and returnFlow false, whatever flow
        // the caller is in.
        return screen(context, ConnectServiceLoginActivity.class, true, false);
    }

    public static Intent recoveryPassword(Context context, boolean discoverServices, boolean returnFlow) {
        return screen(context, RecoveryPasswordActivity.class, discoverServices, returnFlow);
    }

    public static Intent recoveryUsername(Context context, boolean discoverServices, boolean returnFlow) {
        return screen(context, RecoveryUsernameActivity.class, discoverServices, returnFlow);
    }

    public static Intent recoveryFeedback(Context context, boolean discoverServices, boolean returnFlow) {
        return screen(context, RecoveryFeedbackActivity.class, discoverServices, returnFlow);
    }

    /** The registration method selector. */
    public static Intent registration(Context context) {
        return new Intent(context, com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorActivity.class);
    }

    /** The legacy app message, with the backend's answer that refused this app. */
    public static Intent legacyAppMessage(Context context, com.meldalio.oneapp.core.api.model.ErrorResponse answer) {
        // The answer is stored under "errorResponse" through putExtra. This compiles only because
        // ErrorResponse fits one of putExtra's Serializable or Parcelable overloads.
        return new Intent(context, com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity.class).putExtra("errorResponse", answer);
    }

    /** The additional credentials of a restricted account, its username filled in. */
    public static Intent accessRestricted(Context context, String username) {
        return new Intent(context, com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity.class)
                .putExtra("Param.ACCESS_RESTRICTED_USERNAME", username);
    }

    /** The PIN request of a flow and channel. */
    public static Intent requestPin(Context context, RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel,
            boolean discoverServices, boolean returnFlow) {
        Class<?> screen;
        // AUTO_LOGIN takes one screen whatever the channel. The other flows split by channel: SMS
        // picks the SMS screen, and any other channel, null included, picks the email one. For
        // example, REGISTRATION with SMS gives RegistrationSmsRequestPinActivity.
        if (flow == RequestPinTypes.PinFlow.AUTO_LOGIN) {
            screen = com.meldalio.oneapp.auth.components.otp.requestpin.view.AutoLoginRequestPinActivity.class;
        } else if (flow == RequestPinTypes.PinFlow.REGISTRATION) {
            screen = channel == RequestPinTypes.PinChannel.SMS
                    ? com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationSmsRequestPinActivity.class
                    : com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationEmailRequestPinActivity.class;
        } else {
            // Any flow other than AUTO_LOGIN and REGISTRATION lands here and gets a login screen,
            // and so does a null flow. For example, a null flow with a null channel gives
            // LoginEmailRequestPinActivity.
            screen = channel == RequestPinTypes.PinChannel.SMS
                    ? com.meldalio.oneapp.auth.components.otp.requestpin.view.LoginSmsRequestPinActivity.class
                    : com.meldalio.oneapp.auth.components.otp.requestpin.view.LoginEmailRequestPinActivity.class;
        }
        return screen(context, screen, discoverServices, returnFlow);
    }

    /** The PIN entry of a flow and channel, for the PIN sent to the address. */
    public static Intent enterPin(Context context, RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address,
            boolean discoverServices, boolean returnFlow) {
        Class<?> screen;
        // The choice works like requestPin's, so a given flow and channel pair opens the matching
        // request and entry screens.
        if (flow == RequestPinTypes.PinFlow.AUTO_LOGIN) {
            screen = com.meldalio.oneapp.auth.components.otp.enterpin.view.AutoLoginEnterPinActivity.class;
        } else if (flow == RequestPinTypes.PinFlow.REGISTRATION) {
            screen = channel == RequestPinTypes.PinChannel.SMS
                    ? com.meldalio.oneapp.auth.components.otp.enterpin.view.RegistrationSmsEnterPinActivity.class
                    : com.meldalio.oneapp.auth.components.otp.enterpin.view.RegistrationEmailEnterPinActivity.class;
        } else {
            screen = channel == RequestPinTypes.PinChannel.SMS
                    ? com.meldalio.oneapp.auth.components.otp.enterpin.view.LoginSmsEnterPinActivity.class
                    : com.meldalio.oneapp.auth.components.otp.enterpin.view.LoginEmailEnterPinActivity.class;
        }
        // The address is added after the flow flags so the entry screen knows where the PIN was
        // sent.
        return screen(context, screen, discoverServices, returnFlow).putExtra(EnterPinContract.EXTRA_ADDRESS, address);
    }

    /** The confirmation of a social (Facebook) login. */
    public static Intent socialLoginConfirmation(Context context) {
        return new Intent(context, com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationActivity.class);
    }

    /** The login method selector, in the flow given. */
    public static Intent loginMethodSelector(Context context, boolean discoverServices, boolean returnFlow) {
        return screen(context, com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity.class, discoverServices, returnFlow);
    }
}
