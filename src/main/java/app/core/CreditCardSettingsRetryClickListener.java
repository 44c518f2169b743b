/*
 * Click listener that, on each click, takes the activity from the shared reference, gets an object
 * from getPresenterForRetry and calls its showLoading; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardSettingsRetryClickListener implements View.OnClickListener {
  private final CreditCardSettingsActivity.ActivityRef activityRef;

  public CreditCardSettingsRetryClickListener(CreditCardSettingsActivity.ActivityRef activityRef) {
    this.activityRef = activityRef;
  }

  @Override
  public final void onClick(View view) {
    CreditCardSettingsActivity.getPresenterForRetry(this.activityRef.activity).showLoading();
  }
}
