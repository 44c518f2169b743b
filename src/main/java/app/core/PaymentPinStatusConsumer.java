/*
 * Success callback of checkPinStatus. It casts the emitted value to ProfilePinStatusResponse and
 * passes it to the presenter's onPinStatusLoaded; a value of another type throws
 * ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

final class PaymentPinStatusConsumer implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public PaymentPinStatusConsumer(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onPinStatusLoaded((ProfilePinStatusResponse) obj);
    }
}
