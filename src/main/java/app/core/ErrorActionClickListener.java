/*
 * Forwards a click on the error's action button to the profile status widget's static handler,
 * passing the widget held since construction rather than the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView;

/** The action button of the profile status widget's error. */
public final class ErrorActionClickListener implements View.OnClickListener {

    private final ProfileStatusView view;

    public ErrorActionClickListener(ProfileStatusView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        ProfileStatusView.onErrorActionClicked(view);
    }
}
