/*
 * Passes each visibility change of an AmountInfoView's sub-module, together with the activity and
 * credit balance captured at construction, to the static
 * ManageServiceActivity.setCreditDividerVisible, so the divider follows that visibility.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.CreditBalanceContainer;
/** The credit balance's info: its divider follows the description. */
public final class CreditBalanceInfoListener implements com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView.SubModuleVisibilityListener {

    private final ManageServiceActivity activity;
    private final CreditBalanceContainer creditBalance;

    public CreditBalanceInfoListener(ManageServiceActivity activity, CreditBalanceContainer creditBalance) {
        this.activity = activity;
        this.creditBalance = creditBalance;
    }

    @Override
    public void onSubModuleVisibilityChanged(boolean visible) {
        ManageServiceActivity.setCreditDividerVisible(activity, creditBalance, visible);
    }
}
