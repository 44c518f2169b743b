/*
 * Click listener holding an activity reference and one card. Each click reads the activity from
 * the reference at that moment, gets an object from getPresenterForEdit, and calls its removeCard
 * with the captured card; the clicked view plays no part.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardEditClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity.ActivityRef activityRef;

  private final PaymentMethodDetails creditCard;

  public CreditCardEditClickListener(CreditCardSettingsActivity.ActivityRef activityRef, PaymentMethodDetails creditCard) {
    this.activityRef = activityRef;
    this.creditCard = creditCard;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.ActivityRef activityRef = this.activityRef;
    PaymentMethodDetails loanCardParams = this.creditCard;
    CreditCardSettingsActivity.getPresenterForEdit(activityRef.activity).removeCard(loanCardParams);
  }
}
