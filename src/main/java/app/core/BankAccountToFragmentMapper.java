/*
 * Maps each BankAccount in an RxJava stream to its own BankTransferPaymentItemFragment through the
 * fragment's static factory.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;
import com.meldalio.oneapp.payment.data.entity.BankAccount;

public final class BankAccountToFragmentMapper implements Function {
    public static final BankAccountToFragmentMapper INSTANCE = new BankAccountToFragmentMapper();

    @Override
    public final Object apply(Object object) {
        // Any input that is not a BankAccount fails the cast with ClassCastException.
        return BankTransferPaymentItemFragment.createFragment((BankAccount) object);
    }
}
