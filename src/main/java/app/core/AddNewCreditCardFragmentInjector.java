/*
 * Field injector for the add-card fragment. Its static method writes the given IPaymentBuilder
 * directly into the fragment's mPaymentBuilder field.
 */
package app.core;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

public final class AddNewCreditCardFragmentInjector implements FieldInjector<AddNewCreditCardFragment> {

    public static void injectMPaymentBuilder(AddNewCreditCardFragment addNewCreditCardFragment, IPaymentBuilder intentFactory2) {
        addNewCreditCardFragment.mPaymentBuilder = intentFactory2;
    }
}
