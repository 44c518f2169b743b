package app.core;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

/** The billing account's own row (amount due and name) at the top of its balance screen. */
public class AccountDetailItem extends ListItem<BillingAccountInfo.BillingAccountData> {

    public AccountDetailItem(BillingAccountInfo.BillingAccountData account) {
        super(account, true);
        setViewType(R.layout.billing_account_detail_item);
    }
}
