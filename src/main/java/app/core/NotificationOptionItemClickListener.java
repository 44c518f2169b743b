/*
 * Click handler for one notification option item. Unlike the fragment-bound option listener, it
 * holds no fragment and passes only the item to the static
 * NotificationChannelFragment.onOptionItemClicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.elements.NotificationOptionItem;

public final class NotificationOptionItemClickListener implements View.OnClickListener {

    private final NotificationOptionItem option;

    public NotificationOptionItemClickListener(final NotificationOptionItem option) {
        this.option = option;
    }

    @Override
    public final void onClick(final View view) {
        NotificationChannelFragment.onOptionItemClicked(this.option);
    }
}
