/*
 * Click listener for the push notification rejection screen. It reacts to any click by calling the
 * static NotificationPushRejectionActivity.onRejectionClicked(), taking nothing from the clicked
 * view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.setting.components.notificationpushrejection.NotificationPushRejectionActivity;

public final class NotificationRejectionClickListener implements View.OnClickListener {
    private final NotificationPushRejectionActivity activity;

    public NotificationRejectionClickListener(NotificationPushRejectionActivity notificationPushRejectionActivity) {
        this.activity = notificationPushRejectionActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationPushRejectionActivity.onRejectionClicked();
    }
}
