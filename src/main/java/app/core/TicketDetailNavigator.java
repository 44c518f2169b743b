/*
 * Router for the ticket detail screen. It starts a dialer for a phone number and starts the
 * close-success screen that the factory builds. It also hands back new edit contact and
 * notification channel fragments, made by the factory's static methods for a given ticket detail.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

public final class TicketDetailNavigator extends BaseRouter implements TicketDetailContract.Router {

    private final TicketDetailFragmentFactory builder;

    public TicketDetailNavigator(Context mContext, TicketDetailFragmentFactory builder) {
        super(mContext);
        this.builder = builder;
    }

    @Override
    public final void callPhoneNumber(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed; the number is appended as given, so 123 becomes tel:123.
        this.mContext.startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + phone)));
    }

    @Override
    public final void openTicketCloseSuccess() {
        this.mContext.startActivity(this.builder.provideTicketCloseSuccessScreen(this.mContext));
    }

    @Override
    public final EditContactFragment createEditContactFragment(SupportTicketDetail ticketDetail) {
        return TicketDetailFragmentFactory.newEditContactFragment(ticketDetail);
    }

    @Override
    public final NotificationChannelFragment createNotificationChannelFragment(SupportTicketDetail ticketDetail) {
        return TicketDetailFragmentFactory.newNotificationChannelFragment(ticketDetail);
    }
}
