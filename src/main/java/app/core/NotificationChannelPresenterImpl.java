/*
 * Handles the notification channel screen: onSave either shows a no-option error or passes the
 * channel to the interactor, onCancel closes the view, and onLoaded, run after a successful
 * update, reports the change on the action relay.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

public final class NotificationChannelPresenterImpl extends BasePresenter<NotificationChannelContract.NotificationChannelView, NotificationChannelContract.NotificationChannelRouter, NotificationChannelContract.NotificationChannelInteractor> implements NotificationChannelContract.NotificationChannelPresenter {

    protected ActionRelay actionRelay;

    public NotificationChannelPresenterImpl(NotificationChannelContract.NotificationChannelView view, NotificationChannelContract.NotificationChannelRouter router, NotificationChannelContract.NotificationChannelInteractor interactor, ActionRelay actionRelay) {
        super(view, router, interactor);
        this.actionRelay = actionRelay;
    }

    @Override
    public final void onSave(SupportTicketDetail.NotificationChannel channel, boolean allItemsSelected, String ticketId) {
        // The loop stops at the first selected option, so it reaches the last index only when
        // every option is unselected. For example, with three options all off, i runs 0, 1, 2 and
        // the error shows at 2. An empty option list skips the loop and saves.
        if (!allItemsSelected) {
            // Shows an error instead of saving when no option is selected
            for (int i = 0; i < channel.getActionNotificationOptions().size()
                    && !channel.getActionNotificationOptions().get(i).isSelected(); i++) {
                if (i == channel.getActionNotificationOptions().size() - 1) {
                    mView.showNoOptionError();
                    return;
                }
            }
        }
        mInteractor.updateNotificationChannel(channel, ticketId);
    }

    @Override
    public final void onCancel() {
        mView.close();
    }

    @Override
    public final void onLoaded() {
        this.actionRelay.notificationChannelUpdated.accept(true);
    }
}
