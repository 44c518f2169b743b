/*
 * Field injector for the add-card success activity. Its static method writes the given
 * IPaymentBuilder directly into the activity's mPaymentBuilder field.
 */
package app.core;

import com.meldalio.oneapp.payment.components.addnewcreditcardsuccess.AddNewCreditCardSuccessActivity;

public final class AddNewCreditCardSuccessInjector implements FieldInjector<AddNewCreditCardSuccessActivity> {

    public static void injectMPaymentBuilder(AddNewCreditCardSuccessActivity addNewCreditCardSuccessActivity, IPaymentBuilder intentFactory2) {
        addNewCreditCardSuccessActivity.mPaymentBuilder = intentFactory2;
    }
}
