/*
 * Binds the loader, error panel and profile panel of a profile status view by resource id. unbind
 * clears those three fields once, and a second unbind throws IllegalStateException.
 */
package com.meldalio.oneapp.service.components.profilestatus;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.meldalio.oneapp.service.components.profilestatus.elements.ProfileErrorView;
import com.meldalio.oneapp.service.components.profilestatus.elements.UserProfileView;
import butterknife.internal.Utils;

public class ProfileStatusView_ViewBinding implements Unbinder {
    private ProfileStatusView target;

    public ProfileStatusView_ViewBinding(ProfileStatusView profileStatusView, View view) {
        this.target = profileStatusView;
        // Each lookup is required and typed. A layout without one of these ids, or with a
        // different class at one of them, throws during construction and names the field in the
        // message.
        profileStatusView.mUserProfileView = Utils.findRequiredViewAsType(view, 2131298694, "field 'mUserProfileView'", UserProfileView.class);
        profileStatusView.mProfileErrorView = Utils.findRequiredViewAsType(view, 2131298689, "field 'mProfileErrorView'", ProfileErrorView.class);
        profileStatusView.mLoader = Utils.findRequiredViewAsType(view, 2131297492, "field 'mLoader'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfileStatusView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the null check above rejects any repeated unbind.
        this.target = null;

        target.mUserProfileView = null;
        target.mProfileErrorView = null;
        target.mLoader = null;
    }
}
