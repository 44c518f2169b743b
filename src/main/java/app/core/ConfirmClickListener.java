/*
 * One listener type serves two screens. The constructor that is called sets exactly one of the two
 * fields, and onClick sends the click to that screen's static handler.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationFragment;
import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;

/** A confirm button: the account choice goes on with the selected account, the social login's confirmation signs in. */
public final class ConfirmClickListener implements View.OnClickListener {
    private final SelectBillingAccountActivity activity;
    private final SocialLoginConfirmationFragment fragment;

    public ConfirmClickListener(SelectBillingAccountActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ConfirmClickListener(SocialLoginConfirmationFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment is checked first; a null fragment means the activity constructor was used,
        // so the activity is non-null.
        if (fragment != null) {
            SocialLoginConfirmationFragment.notifyConfirmClicked(fragment);
        } else {
            SelectBillingAccountActivity.onActionButtonClicked(activity);
        }
    }
}
