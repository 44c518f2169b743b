/*
 * Click listener that holds one settings activity and, on any click, hands it to the activity's
 * static goBack; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardBackClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity activity;

  public CreditCardBackClickListener(CreditCardSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.goBack(this.activity);
  }
}
