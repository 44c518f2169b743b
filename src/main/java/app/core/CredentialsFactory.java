package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.auth.components.login.LoginFragment;

/**
 * Makes the steps of the additional credentials host.
 */
public final class CredentialsFactory {

    private final Context context;
    private final PrivacyConsentStore authBuilder;

    public CredentialsFactory(Context context, PrivacyConsentStore authBuilder) {
        this.context = context;
        this.authBuilder = authBuilder;
    }

    /** The login form in its access-restricted mode, the username filled in when known. */
    public Fragment createAccessRestrictedLogin(String username) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("Param.ACCESS_RESTRICTED", true);
        arguments.putString("Param.ACCESS_RESTRICTED_USERNAME", username == null ? "" : username);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
