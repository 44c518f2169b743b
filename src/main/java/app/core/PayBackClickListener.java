/*
 * A click listener that ignores the clicked view and passes its activity to the static
 * ManageServiceActivity.onPrimaryActionClicked, so pay-back runs the primary action's path.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The pay-back button of the balance: the product's primary action. */
public final class PayBackClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public PayBackClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onPrimaryActionClicked(activity);
    }
}
