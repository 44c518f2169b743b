/*
 * Consumer that ignores the value it receives and calls the fragment's static onSuccessEvent with
 * the fragment captured at construction. Any emitted item therefore triggers the fragment's
 * success handling.
 */
package app.core;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardSuccessConsumer implements ValueConsumer {
    private final AddNewCreditCardFragment fragment;

    public AddNewCreditCardSuccessConsumer(AddNewCreditCardFragment addNewCreditCardFragment) {
        this.fragment = addNewCreditCardFragment;
    }

    @Override
    public final void accept(Object obj) {
        AddNewCreditCardFragment.onSuccessEvent(this.fragment);
    }
}
