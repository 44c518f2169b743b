/*
 * Sends a click on the credit balance row to the static
 * ManageServiceActivity.openBottomSheetDetails with the activity given at construction; the
 * clicked view is not used.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The credit balance row: its details sheet. */
public final class CreditBalanceClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public CreditBalanceClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.openBottomSheetDetails(activity);
    }
}
