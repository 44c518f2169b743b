/*
 * Forwards a tap on one notification action button to the details activity's static onActionClick,
 * passing the activity, action and notification fixed at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.Notification;

public final class ActionClickListener implements View.OnClickListener {
    private final NotificationDetailsActivity activity;
    private final Action action;
    private final Notification notification;

    public ActionClickListener(NotificationDetailsActivity notificationDetailsActivity, Action action, Notification notification) {
        this.activity = notificationDetailsActivity;
        this.action = action;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is ignored, and each instance is bound to a single action, so every
        // button needs its own listener.
        NotificationDetailsActivity.onActionClick(this.activity, this.action, this.notification);
    }
}
