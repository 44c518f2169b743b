/*
 * Click listener bound at construction to one settings activity and one card; each click passes
 * both to the static deleteCard, so a listener built for one card always passes that same card,
 * whatever view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardDeleteClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity activity;

  private final PaymentMethodDetails creditCard;

  public CreditCardDeleteClickListener(CreditCardSettingsActivity activity, PaymentMethodDetails creditCard) {
    this.activity = activity;
    this.creditCard = creditCard;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.deleteCard(this.activity, this.creditCard);
  }
}
