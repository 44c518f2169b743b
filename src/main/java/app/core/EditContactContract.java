package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

/**
 * The contract of a ticket's contact edit: the view holds the phone input and the submit button,
 * the interactor sends the changed contact details.
 */
public final class EditContactContract {

    public interface EditContactView extends MvpView<EditContactPresenter> {

        SupportTicketDetail getSupportTicketDetail();

        FormButton getPhoneNumberInput();

        FormButton getSubmitButton();

        void close();
    }

    public interface EditContactPresenter extends MvpPresenter {

        void onUpdateFailed();

        void onUpdateSucceeded();
    }

    public interface EditContactRouter extends MvpRouter {
    }

    public interface EditContactInteractor extends BaseInteractor<EditContactPresenter> {

        void updateContactDetails(SupportTicketDetail ticketDetail);
    }
}
