/*
 * Copies only the contact details out of a ticket's action tabs into a fresh update request and
 * sends it for that ticket's id on the io scheduler. The outcome is reported to the presenter on
 * the main thread, and the call is held in mCompositeDisposable.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.ActionTabUpdateRequest;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a ticket's changed contact details to the ticket API.
 */
public final class ContactDetailsInteractor extends AbstractInteractor<EditContactContract.EditContactPresenter> implements EditContactContract.EditContactInteractor {

    private final ApiComponent component;

    public ContactDetailsInteractor(ApiComponent component) {
        this.component = component;
    }

    @Override
    public void updateContactDetails(SupportTicketDetail ticketDetail) {
        ActionTabUpdateRequest request = new ActionTabUpdateRequest();
        // Every getter in this chain must return non-null, or a NullPointerException is thrown
        // before any request is made.
        request.setContactDetails(ticketDetail.getTicketDetail().getActionTabs().getContactDetails());
        mCompositeDisposable.add(component.apiClient.apiInterface
                .updateActionTab(ticketDetail.getTicketDetail().getTicket().getId(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mPresenter.onUpdateSucceeded(), error -> mPresenter.onUpdateFailed()));
    }
}
