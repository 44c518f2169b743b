/*
 * Sends a tap on the activate button to the activity's hideKeyboardAndProceed, using the activity
 * captured at construction.
 */
package app.core;

import com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity;

/** The activate button of the e-bill activation screen. */
public final class ActivateEbillClickListener implements android.view.View.OnClickListener {

    private final ActivateEbillActivity activity;

    public ActivateEbillClickListener(ActivateEbillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ActivateEbillActivity.hideKeyboardAndProceed(activity);
    }
}
