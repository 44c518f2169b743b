/*
 * Interactor for the payment method selector that runs two RxJava flows against its view, held in
 * mPresenter. init checks Google Pay readiness with a production payments client; the answer
 * arrives through the view's ready callback, and a stream failure sends FALSE to setReady.
 * placeOrder fetches the order's payment methods, shows them and logs errors.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class WalletPaymentPresenter extends AbstractInteractor<PaymentMethodSelectorContract.PaymentMethodSelectorView2> implements PaymentMethodSelectorContract.PaymentMethodInteractor {
    /**
     * Holds the client whose apiInterface issues the payment method requests.
     */
    private final PaymentDataComponent apiHolder;

    public WalletPaymentPresenter(PaymentDataComponent paymentDataComponent) {
        this.apiHolder = paymentDataComponent;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void init() {
        super.init();
        // The empty state is shown before the asynchronous work starts, in both init and
        // placeOrder.
        this.mPresenter.showEmptyState();
        Context context = this.mPresenter.getContext();
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(context,
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
        // The client is created on the calling thread and the readiness map runs on the io
        // scheduler. This subscription is not added to mCompositeDisposable, unlike the one in
        // placeOrder.
        Single.just(paymentsClient).map(new ReadinessMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessLogConsumer.INSTANCE, new FailureConsumer(this));
    }

    @Override
    public final void placeOrder(String orderId, String paymentMethodType) {
        this.mPresenter.showEmptyState();
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // "orderUpfrontPayment" uses the upfront request with "shoppingCart". Any other type uses
        // the plain request. A null type throws here.
        // The view's transformer wraps the request; a null transformer throws. The subscription is
        // kept in mCompositeDisposable.
        PaymentApi api = apiHolder.client.apiInterface;
        Single<List<PaymentMethodDetails>> deferred = paymentMethodType.equals("orderUpfrontPayment")
                ? api.getUpfrontPaymentMethods(orderId, paymentMethodType, "shoppingCart") : api.getPaymentMethods(orderId, paymentMethodType);
        compositeDisposable.add(deferred.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.mPresenter.getPaymentMethodsSource())
                .subscribe(new PaymentMethodsConsumer(this), PlaceOrderErrorLogger.INSTANCE));
    }
}
