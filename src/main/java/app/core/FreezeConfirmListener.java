/*
 * Confirm-button handler for the freeze dialog. It holds the activity, the freeze state and the
 * payment parameters chosen when the dialog was built. On a click it passes all three to the
 * activity's static freeze-confirmation handler.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The freeze dialog's confirm button: orders the state change with the chosen payment. */
public final class FreezeConfirmListener implements View.OnClickListener {

    private final ManageServiceActivity activity;
    private final FreezeState freezeState;
    private final LoanCardParams paymentParams;

    public FreezeConfirmListener(ManageServiceActivity activity, FreezeState freezeState, LoanCardParams paymentParams) {
        this.activity = activity;
        this.freezeState = freezeState;
        this.paymentParams = paymentParams;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not used; only the three values captured in the constructor reach
        // the handler.
        ManageServiceActivity.onFreezeDialogConfirmed(activity, freezeState, paymentParams);
    }
}
