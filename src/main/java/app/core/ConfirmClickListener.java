package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;

/** The account choice's confirm button: goes on with the selected account. */
public final class ConfirmClickListener implements View.OnClickListener {
    private final SelectBillingAccountActivity activity;

    public ConfirmClickListener(SelectBillingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectBillingAccountActivity.onActionButtonClicked(activity);
    }
}
