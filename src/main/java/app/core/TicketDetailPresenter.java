/*
 * Drives a ticket's detail screen. On creation it subscribes to the action relay's two save events
 * and asks the interactor for the detail of the view's ticket. Each save event closes the open
 * action sheet and fetches again. The interactor answers through onTicketDetailLoaded or
 * onTicketDetailFailed, and the last loaded detail is kept in a field. The call, edit-contact and
 * notification-channel clicks do nothing until that field is set.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

/**
 * A ticket's detail screen: loads the details when created, and again when an action tab (contact
 * details, notification channel) was saved.
 */
public final class TicketDetailPresenter extends BasePresenter<TicketDetailContract.View, TicketDetailContract.Router, TicketDetailContract.Interactor>
        implements TicketDetailContract.Presenter {

    private final ActionRelay actionRelay;

    /**
     * Null until the first load succeeds. A failed reload leaves the earlier detail here, so
     * clicks keep acting on it.
     */
    private SupportTicketDetail detail;

    public TicketDetailPresenter(TicketDetailContract.View view, TicketDetailContract.Router router,
                                 TicketDetailContract.Interactor interactor, ActionRelay actionRelay) {
        super(view, router, interactor);
        this.actionRelay = actionRelay;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A saved action tab: its sheet closes and the details load anew.
        mCompositeDisposable.add(actionRelay.contactDetailsUpdated.subscribe(updated -> onActionTabSaved()));
        mCompositeDisposable.add(actionRelay.notificationChannelUpdated.subscribe(updated -> onActionTabSaved()));
        load();
    }

    private void onActionTabSaved() {
        mView.closeActionTab();
        load();
    }

    private void load() {
        // The ticket id is read from the view on every load, so the view must already hold its
        // ticket when onCreate runs.
        mInteractor.loadTicketDetail(mView.getTicket().getId());
    }

    @Override
    public void onTicketDetailLoaded(SupportTicketDetail detail) {
        this.detail = detail;
        mView.showTicketDetail(detail);
    }

    @Override
    public void onTicketDetailFailed(Throwable error) {
        Logger.error(error);
        mView.showLoadError();
    }

    @Override
    public void onCallClicked() {
        if (detail != null) {
            // Dials the contact phone number of the detail last loaded, not a number fetched at
            // click time.
            mRouter.callPhoneNumber(detail.getTicketDetail().getActionTabs().getContactDetails().getContactPhoneNumber());
        }
    }

    @Override
    public void onEditContactClicked() {
        if (detail != null) {
            // The router builds the sheet's fragment from the loaded detail. The view shows it as
            // the open action tab, which closeActionTab closes again after a save.
            mView.openActionTab(mRouter.createEditContactFragment(detail));
        }
    }

    @Override
    public void onNotificationChannelClicked() {
        if (detail != null) {
            mView.openActionTab(mRouter.createNotificationChannelFragment(detail));
        }
    }
}
