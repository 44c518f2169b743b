/*
 * Interactor for the phone top-up landing screen. Its only operation hands the phone number to the
 * repository's searchContacts and returns that Single of contacts unchanged.
 */
package app.core;

import java.util.List;

import io.reactivex.Single;

public final class PaymentServiceSearchInteractor extends AbstractInteractor<PhoneTopUpLandingContract.TopUpLandingPresenterContract> implements PhoneTopUpLandingContract.PaymentServiceSearch {

    /**
     * Set once in the constructor; every search goes through it.
     */
    protected TopUpRepository paymentServiceRepository;

    public PaymentServiceSearchInteractor(TopUpRepository paymentServiceRepository) {
        this.paymentServiceRepository = paymentServiceRepository;
    }

    @Override
    public Single<List<Contact>> searchPaymentServices(String phoneNumber) {
        return paymentServiceRepository.searchContacts(phoneNumber);
    }
}
