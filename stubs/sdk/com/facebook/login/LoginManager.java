// Stand-in for the Facebook SDK (sign-in service, not rebuilt): the Facebook login. With no Facebook service
// on this device a login ends in the registered callback's onError, unless a Facebook sign-in is already
// there (a current access token, as the SDK's own login leaves it): then it succeeds with that token.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<?> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback == null) {
            return;
        }
        com.facebook.AccessToken token = com.facebook.AccessToken.getCurrentAccessToken();
        if (token != null) {
            ((FacebookCallback<Object>) callback).onSuccess(token);
        } else {
            callback.onError(new FacebookException("Facebook sign-in is not available on this device"));
        }
    }

    /** Forgets the Facebook sign-in of this app: its token and profile. */
    public void logOut() {
        com.facebook.AccessToken.setCurrentAccessToken(null);
        com.facebook.Profile.setCurrentProfile(null);
    }
}
