/*
 * Turns a chosen LoginMethod and the view's flags into the intent of the matching auth screen and
 * starts it. Only the SMS branch uses autoLogin to pick its PIN flow; the e-mail branch always
 * requests a login PIN.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.login.LoginManager;

import java.util.Arrays;

/**
 * Opens the chosen login: the username and password login, the PIN request by SMS or e-mail, or
 * the Facebook login; a login that returns its result comes back with request code 1.
 */
public final class LoginMethodSelectorRouter extends BaseRouter implements LoginMethodSelectorContract.Router {

    private final AuthBuilder authBuilder;

    public LoginMethodSelectorRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
    }

    @Override
    public void openLogin(LoginMethod method, boolean autoLogin, boolean discoverServices, boolean returnFlow) {
        Intent intent;
        switch (method) {
            case SMS_PIN:
                intent = AuthScreens.requestPin(mContext, autoLogin ? RequestPinTypes.PinFlow.AUTO_LOGIN : RequestPinTypes.PinFlow.LOGIN,
                        RequestPinTypes.PinChannel.SMS, discoverServices, returnFlow);
                break;
            case EMAIL_PIN:
                intent = AuthScreens.requestPin(mContext, RequestPinTypes.PinFlow.LOGIN, RequestPinTypes.PinChannel.EMAIL, discoverServices, returnFlow);
                break;
            // Username and password, and any other constant, open the username and password login
            // with the discovery and return-flow flags.
            default:
                intent = AuthScreens.login(mContext, discoverServices, returnFlow);
                break;
        }
        // A return flow needs an Activity context to get a result back under request code 1; with
        // any other context the screen starts plainly and no result comes back.
        if (returnFlow && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, 1);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void openFacebookLogin() {
        // Requires mContext to be an Activity, or the cast throws; asks Facebook for the public
        // profile and e-mail read permissions.
        LoginManager.getInstance().logInWithReadPermissions((Activity) mContext, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void openSocialLoginConfirmation() {
        mContext.startActivity(AuthScreens.socialLoginConfirmation(mContext));
    }

    @Override
    public void showError(CharSequence message) {
        android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_LONG).show();
    }
}
