/*
 * Router for the bank-transfer detail screen. It keeps the base constructor and back navigation
 * but changes which fragment is built for a payment.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public final class BankTransferDetailRouter extends BaseBankTransferRouter {
    public BankTransferDetailRouter(Context context, PaymentBuilder fragFactory, HomeBuilder hostInteFactory) {
        super(context, fragFactory, hostInteFactory);
    }

    @Override
    public final Fragment createDetailFragment(PaymentWithBankTransfer payment, IBill bill2, boolean hasPrevious, boolean hasNext) {
        // Calls PaymentBuilder.buildDetailFragment where the base class calls
        // buildTransferFragment, with the same payment, bill and neighbour flags.
        return PaymentBuilder.buildDetailFragment(payment, bill2, hasPrevious, hasNext);
    }
}
