/*
 * Base router for bank-transfer lists. It builds a detail fragment for a payment and goes back
 * home by starting the intent supplied by the host intent factory. Subclasses may override
 * createDetailFragment to pick another fragment, but navigateBack is final.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public class BaseBankTransferRouter extends BaseRouter implements BankTransferListContract.Navigator {
    /**
     * Kept for subclasses; fragment creation here goes through PaymentBuilder's static methods.
     */
    protected PaymentBuilder fragmentFactory;
    /**
     * Supplies the home Intent that navigateBack launches from mContext.
     */
    protected HomeBuilder hostIntentFactory;

    public BaseBankTransferRouter(Context ctx, PaymentBuilder fragFactory, HomeBuilder hostInteFactory) {
        super(ctx);
        this.fragmentFactory = fragFactory;
        this.hostIntentFactory = hostInteFactory;
    }

    @Override
    public Fragment createDetailFragment(PaymentWithBankTransfer payment, IBill bill2, boolean hasPrevious, boolean hasNext) {
        // The payment, bill, hasPrevious and hasNext values are passed to the builder unchanged.
        return PaymentBuilder.buildTransferFragment(payment, bill2, hasPrevious, hasNext);
    }

    @Override
    public final void navigateBack() {
        // Starts the host in a new task, clearing the current one.
        this.mContext.startActivity(
                this.hostIntentFactory
                        .getHomeIntent(this.mContext)
                        .setFlags(268468224)
        );
    }
}
