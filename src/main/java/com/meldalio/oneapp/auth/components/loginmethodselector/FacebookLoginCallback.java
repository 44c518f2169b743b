/*
 * Turns the outcome of a Facebook login started from LoginMethodSelectorActivity into presenter
 * calls on that activity. On success it tracks a social login event and then calls the presenter's
 * onFacebookLogin right away if a Facebook profile is already loaded. If no profile is loaded yet,
 * it hands off to FacebookProfileTracker, which makes that call once the profile arrives. A cancel
 * shows a short snackbar, and an error is logged and passed on to the presenter.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.graphics.Color;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.core.R;

import app.core.AnalyticsParams;
import app.core.AnalyticsTracker;
import com.google.android.material.snackbar.Snackbar;
import app.core.ValueType;
import app.core.Logger;

final class FacebookLoginCallback implements FacebookCallback {
    /**
     * Assigned only when success arrives before a profile is loaded; FacebookProfileTracker reads
     * it back to stop tracking.
     */
    ProfileTracker profileTracker;
    final LoginMethodSelectorActivity activity;

    FacebookLoginCallback(LoginMethodSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        AnalyticsTracker analytics = this.activity.mLazyLoadAnalyticsUtil.get();
        AnalyticsParams params = new AnalyticsParams();
        params.params.put("label", ValueType.social.name());
        analytics.track("login_details_provided", params);

        // With no profile yet, the presenter call is left to the tracker so it never runs against
        // a missing profile.
        if (Profile.getCurrentProfile() == null) {
            this.profileTracker = new FacebookProfileTracker(this);
            return;
        }
        this.activity.mPresenter.onFacebookLogin();
    }

    @Override
    public final void onCancel() {
        Logger.debug("User cancelled the operation", new Object[0]);
        try {
            // Snackbar.make throws IllegalArgumentException when it finds no suitable parent for
            // the view, so the catch below logs that case instead of crashing.
            Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content),
                this.activity.mLanguageService.getString(R.string.auth__login__facebook__error__copy_1, new Object[0]), BaseTransientBottomBar.LENGTH_SHORT);
            ((TextView) snackbar.getView().findViewById(app.core.R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        }
    }

    @Override
    public final void onError(FacebookException error) {
        Logger.error(error);
        this.activity.mPresenter.onFacebookLoginError();
    }
}
