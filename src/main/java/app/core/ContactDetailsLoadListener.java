/*
 * Handles each valid submit of the contact form: it takes the ticket detail from the view, puts
 * the phone number typed by the user into it and asks the interactor to send the update.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ContactDetailsLoadListener implements Consumer {
    private final ContactDetailsPresenter presenter;

    public ContactDetailsLoadListener(final ContactDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object obj) {
        // Stored on the presenter so that onUpdateFailed can reach the same detail later.
        presenter.ticketDetail = presenter.mView.getSupportTicketDetail();
        // Remembers the current number so that a failed update can restore it
        presenter.phoneNumber = presenter.ticketDetail.getTicketDetail().getActionTabs().getContactDetails().getContactPhoneNumber();
        presenter.ticketDetail.getTicketDetail().getActionTabs().getContactDetails().setContactPhoneNumber(presenter.mView.getPhoneNumberInput().getValue());
        presenter.mInteractor.updateContactDetails(presenter.ticketDetail);
    }
}
