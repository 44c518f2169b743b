package com.meldalio.oneapp.payment.di;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardActivity;

/**
 * What the payment area's screens ask of the app's component: their builder.
 */
public interface PaymentComponent {

    void inject(AddNewCreditCardActivity activity);

    void inject(com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity activity);

    void inject(com.meldalio.oneapp.payment.components.creditcardsettings.elements.RemovableTokenizedCardListItemView view);

    void inject(com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.SelectDefaultPaymentMethodsActivity fragment);
}
