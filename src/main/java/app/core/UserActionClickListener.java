/*
 * Each click on the view it is attached to calls ProfileStatusView's static onProfileActionClicked
 * with the profile status view passed at construction. The clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView;

/** The action button of the profile status widget's profile. */
public final class UserActionClickListener implements View.OnClickListener {

    private final ProfileStatusView view;

    public UserActionClickListener(ProfileStatusView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        ProfileStatusView.onProfileActionClicked(view);
    }
}
