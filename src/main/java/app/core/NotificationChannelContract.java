/*
 * Groups the interfaces for the notification channel screen: the view closes itself or shows a
 * no-option error, the presenter takes cancel, load and save events, and the interactor sends a
 * channel update for a ticket id.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

public final class NotificationChannelContract {

    public interface NotificationChannelInteractor extends BaseInteractor<NotificationChannelPresenter> {
        void updateNotificationChannel(SupportTicketDetail.NotificationChannel channel, String ticketId);
    }

    public interface NotificationChannelPresenter extends MvpPresenter {
        void onCancel();

        void onLoaded();

        void onSave(SupportTicketDetail.NotificationChannel channel, boolean allItemsSelected, String ticketId);
    }

    public interface NotificationChannelRouter extends MvpRouter {
    }

    public interface NotificationChannelView extends MvpView<NotificationChannelPresenter> {
        void close();

        void showNoOptionError();
    }
}
