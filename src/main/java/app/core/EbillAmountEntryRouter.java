/*
 * Navigator for the amount entry screen. openPayment asks IPaymentBuilder for a bills intent built
 * from the router's context, the bill list and the amount, then starts that activity.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

public final class EbillAmountEntryRouter extends BaseRouter implements EbillAmountEntryContract.EbillAmountEntryNavigator {
    protected IPaymentBuilder intentFactory;

    public EbillAmountEntryRouter(Context context, IPaymentBuilder intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void openPayment(List<IBill> list, Money money) {
        this.mContext.startActivity(this.intentFactory.createBillsIntent(this.mContext, list, money));
    }
}
