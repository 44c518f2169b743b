/*
 * Click listener that keeps one settings activity and, on each click, passes it to the static
 * close method; which view was clicked does not matter.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardCloseClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity activity;

  public CreditCardCloseClickListener(CreditCardSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.close(this.activity);
  }
}
