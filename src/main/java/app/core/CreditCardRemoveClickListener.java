/*
 * Click listener holding an activity reference and one card. On each click it reads the activity
 * from the reference right then, fetches an object through getPresenterForRemove, and calls
 * showCardDetails on it with the stored card, ignoring the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardRemoveClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity.ActivityRef activityRef;

  private final PaymentMethodDetails creditCard;

  public CreditCardRemoveClickListener(CreditCardSettingsActivity.ActivityRef activityRef, PaymentMethodDetails creditCard) {
    this.activityRef = activityRef;
    this.creditCard = creditCard;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.ActivityRef activityRef = this.activityRef;
    PaymentMethodDetails loanCardParams = this.creditCard;
    CreditCardSettingsActivity.getPresenterForRemove(activityRef.activity).showCardDetails(loanCardParams);
  }
}
