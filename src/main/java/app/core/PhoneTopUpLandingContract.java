/*
 * Groups the view, presenter, interactor and router interfaces of the phone top-up landing screen.
 * TopUpLandingPresenter ties them together, PaymentServiceSearchInteractor implements the search,
 * and the helper consumers call the view and router methods declared here.
 */
package app.core;

import java.util.List;

import io.reactivex.Single;

public final class PhoneTopUpLandingContract {
    public interface TopUpLandingView extends MvpView<TopUpLandingPresenterContract>, LifecycleObserver {

        ErrorDialog getFormDelegate();

        void setPhoneNumber(String phoneNumber);

        void hideLoading();

        FormButton getPhoneField();

    }

    public interface TopUpLandingPresenterContract extends MvpPresenter {

        void onContactsRequested();

    }

    public interface PaymentServiceSearch extends BaseInteractor<TopUpLandingPresenterContract> {
        /**
         * LoadRecipientsAction calls this with the normalized text of the phone field.
         */
        Single<List<Contact>> searchPaymentServices(String phoneNumber);
    }

    public interface TopUpLandingRouter extends MvpRouter {

        /**
         * PaymentServiceSelectedConsumer passes a contact's id and its name here.
         */
        void navigateToPaymentService(String recipientId, String recipientNumber);

        void navigateBack();

    }
}
