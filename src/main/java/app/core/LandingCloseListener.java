/*
 * Close-control listener for the landing screen; each tap calls
 * NotificationsLandingActivity.onCloseClick on the activity captured at construction and ignores
 * the clicked View.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;

public final class LandingCloseListener implements View.OnClickListener {
    private final NotificationsLandingActivity activity;

    public LandingCloseListener(NotificationsLandingActivity notificationsLandingActivity) {
        this.activity = notificationsLandingActivity;
    }

    @Override
    public final void onClick(View v) {
        NotificationsLandingActivity.onCloseClick(this.activity);
    }
}
