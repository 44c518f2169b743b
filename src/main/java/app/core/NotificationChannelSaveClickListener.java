/*
 * Click handler for the notification channel save control; it ignores the view and calls
 * NotificationChannelFragment.onSaveClicked with the held fragment.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;

public final class NotificationChannelSaveClickListener implements View.OnClickListener {

    private final NotificationChannelFragment fragment;

    public NotificationChannelSaveClickListener(final NotificationChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        NotificationChannelFragment.onSaveClicked(this.fragment);
    }
}
