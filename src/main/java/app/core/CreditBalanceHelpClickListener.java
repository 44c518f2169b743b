/*
 * Asks the activity's presenter for the CREDIT_BALANCE contextual help when the help row is
 * clicked; mPresenter is read directly, so it must be set before any click arrives.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The credit balance's help row: the contextual help of the balance. */
public final class CreditBalanceHelpClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public CreditBalanceHelpClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.mPresenter.showContextualHelp(com.meldalio.oneapp.core.data.entity.ContextualHelpItemType.CREDIT_BALANCE);
    }
}
