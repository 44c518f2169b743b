package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;

/**
 * The ticket detail screen's injection and its action tabs', as they cast the program's component
 * to it.
 */
public interface TicketDetailComponent {

    void inject(SupportTicketDetailActivity activity);

    void inject(EditContactFragment fragment);

    void inject(NotificationChannelFragment fragment);

    void inject(com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess.TicketCloseSuccessActivity activity);
}
