/*
 * Forwards a tap on an unpaid bill row to the row's onAccountClicked, together with the billing
 * account captured at construction, so one listener is made per row and account.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

/** A billing account's row: opens the account. */
public final class AccountClickListener implements View.OnClickListener {
    private final UnpaidBillListItem item;
    private final BillingAccountInfo.BillingAccountData account;

    public AccountClickListener(UnpaidBillListItem item, BillingAccountInfo.BillingAccountData account) {
        this.item = item;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is ignored; the account always comes from the constructor.
        UnpaidBillListItem.onAccountClicked(item, account);
    }
}
