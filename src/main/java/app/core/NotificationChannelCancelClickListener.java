/*
 * Click handler for the notification channel cancel control; it ignores the view and calls
 * NotificationChannelFragment.onCancelClicked with the held fragment.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;

public final class NotificationChannelCancelClickListener implements View.OnClickListener {

    private final NotificationChannelFragment fragment;

    public NotificationChannelCancelClickListener(final NotificationChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        NotificationChannelFragment.onCancelClicked(this.fragment);
    }
}
