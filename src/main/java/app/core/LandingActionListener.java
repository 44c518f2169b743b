/*
 * Forwards taps on the landing screen's action view to
 * NotificationsLandingActivity.onLandingActionClick for the activity given at construction; the
 * clicked View is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;

public final class LandingActionListener implements View.OnClickListener {
    private final NotificationsLandingActivity activity;

    public LandingActionListener(NotificationsLandingActivity notificationsLandingActivity) {
        this.activity = notificationsLandingActivity;
    }

    @Override
    public final void onClick(View v) {
        NotificationsLandingActivity.onLandingActionClick(this.activity);
    }
}
