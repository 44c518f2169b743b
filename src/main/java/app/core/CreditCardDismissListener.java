/*
 * Dialog dismiss listener that forwards every dismissal to the static handleDismiss with the
 * activity captured at construction; the dialog argument is not used.
 */
package app.core;

import android.content.DialogInterface;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardDismissListener implements DialogInterface.OnDismissListener {
  private final CreditCardSettingsActivity activity;

  public CreditCardDismissListener(CreditCardSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    CreditCardSettingsActivity.handleDismiss(this.activity);
  }
}
