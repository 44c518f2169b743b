package app.core;

import android.content.Context;

/** The billing accounts page's router: an account's e-bill options open its e-bill activation. */
public class BillingAccountsRouter extends BaseRouter implements BillingAccountsContract.Interactor {

    private final BillingBuilder builder;

    public BillingAccountsRouter(Context context, BillingBuilder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public void onAccountSelected(String accountId, String name) {
        builder.openActivateEbill(mContext, accountId, name);
    }
}
