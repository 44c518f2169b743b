/*
 * Map step of the wallet readiness stream, turning the payments client into its ready-to-pay Task.
 * The task completes asynchronously and reports to the view's ready callback, while the stream
 * only carries the Task object.
 */
package app.core;

import io.reactivex.functions.Function;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.WalletConstants;

final class ReadinessMapper implements Function {
    private final WalletPaymentPresenter presenter;

    public ReadinessMapper(WalletPaymentPresenter walletPaymentPresenter) {
        this.presenter = walletPaymentPresenter;
    }

    // Asks the payments client whether it is ready to pay and reports the result to the presenter
    @Override
    public final Object apply(Object obj) {
        PaymentsClient paymentsClient = (PaymentsClient) obj;
        // The request accepts both plain card and tokenized card payment methods.
        IsReadyToPayRequest isReadyToPayRequest = IsReadyToPayRequest.newBuilder().addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD).build();
        return paymentsClient.isReadyToPay(isReadyToPayRequest).addOnCompleteListener(this.presenter.mPresenter.getReadyCallback());
    }
}
