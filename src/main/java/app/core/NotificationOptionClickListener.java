/*
 * Click handler bound to one notification option item: it ignores the clicked view and passes both
 * the held fragment and that item to NotificationChannelFragment.onOptionClicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.elements.NotificationOptionItem;

public final class NotificationOptionClickListener implements View.OnClickListener {

    private final NotificationChannelFragment fragment;

    /**
     * The option this listener was built for; it stays fixed for the listener's lifetime.
     */
    private final NotificationOptionItem option;

    public NotificationOptionClickListener(final NotificationChannelFragment fragment, final NotificationOptionItem option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(final View view) {
        NotificationChannelFragment.onOptionClicked(this.fragment, this.option);
    }
}
