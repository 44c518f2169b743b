package app.core;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

/**
 * The contract of a support ticket's detail screen: the ticket's details read from the ticket API,
 * its contact number (call it, change it) and the channels its updates go to.
 */
public final class TicketDetailContract {

    public interface View extends MvpView<Presenter> {

        /** The ticket the list handed over. */
        SupportTicketResponse.Ticket getTicket();

        void showTicketDetail(SupportTicketDetail detail);

        void showLoadError();

        /** Shows an action tab's fragment (contact edit, notification channel) in the bottom sheet. */
        void openActionTab(BottomSheetFragment<?> fragment);

        void closeActionTab();
    }

    public interface Presenter extends MvpPresenter {

        void onTicketDetailLoaded(SupportTicketDetail detail);

        void onTicketDetailFailed(Throwable error);

        void onCallClicked();

        void onEditContactClicked();

        void onNotificationChannelClicked();
    }

    public interface Router extends MvpRouter {

        void callPhoneNumber(String phone);

        void openTicketCloseSuccess();

        EditContactFragment createEditContactFragment(SupportTicketDetail ticketDetail);

        NotificationChannelFragment createNotificationChannelFragment(SupportTicketDetail ticketDetail);
    }

    public interface Interactor extends BaseInteractor<Presenter> {

        void loadTicketDetail(String ticketId);
    }
}
