/*
 * Waits for the Facebook profile to load after a login succeeded without one. It then stops
 * tracking through the tracker stored on the callback and tells the presenter to complete the
 * Facebook login.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

final class FacebookProfileTracker extends ProfileTracker {
    private FacebookLoginCallback callback;

    FacebookProfileTracker(FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        // Stops tracking first, so a later profile change does not run the login a second time.
        this.callback.profileTracker.stopTracking();
        this.callback.activity.mPresenter.onFacebookLogin();
    }
}
