/*
 * Click listener holding an activity reference and one card. A click reads the activity from the
 * reference at click time, obtains an object via getPresenterForSelect, and calls its
 * showCardDetails with the stored card; the view argument is unused.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardSelectClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity.ActivityRef activityRef;

  private final PaymentMethodDetails creditCard;

  public CreditCardSelectClickListener(CreditCardSettingsActivity.ActivityRef activityRef, PaymentMethodDetails creditCard) {
    this.activityRef = activityRef;
    this.creditCard = creditCard;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.ActivityRef activityRef = this.activityRef;
    PaymentMethodDetails loanCardParams = this.creditCard;
    CreditCardSettingsActivity.getPresenterForSelect(activityRef.activity).showCardDetails(loanCardParams);
  }
}
