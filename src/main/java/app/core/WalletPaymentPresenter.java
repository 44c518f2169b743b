package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import app.core.muq;
import app.core.mun;
import app.core.muy;
import app.core.ncf;
import app.core.nce;
import app.core.nch;
import app.core.neh;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Checks wallet readiness and loads payment methods for an order. Results go to the presenter held
 * in mPresenter.
 */
public final class WalletPaymentPresenter extends AbstractInteractor<PaymentMethodSelectorContract.PaymentMethodSelectorView2> implements PaymentMethodSelectorContract.PaymentMethodInteractor {
    private final PaymentDataComponent apiHolder;

    public WalletPaymentPresenter(PaymentDataComponent paymentDataComponent) {
        this.apiHolder = paymentDataComponent;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void init() {
        super.init();
        ((PaymentMethodSelectorContract.PaymentMethodSelectorView2) this.mPresenter).showEmptyState();
        Context context = ((PaymentMethodSelectorContract.PaymentMethodSelectorView2) this.mPresenter).getContext();
        Wallet.WalletOptions.Builder optionsBuilder = new Wallet.WalletOptions.Builder().ॱ(1);
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions(optionsBuilder, (byte) 0);
        mun clientSource = mun.ˏ(new PaymentsClient(context, walletOptions));
        ReadinessMapper readinessMapper = new ReadinessMapper(this);
        ObjectHelper.requireNonNull(readinessMapper, "mapper is null");
        // After each stage is built, the RxJavaPlugins function, when one is set, may wrap it.
        // Later stages build on the wrapped result.
        mun readyCheck = new nce<>(clientSource, readinessMapper);
        Function function = RxJavaPlugins.ˏॱ;
        readyCheck = RxJavaPlugins.onAssembly(readyCheck);
        Scheduler scheduler = neh.ˊ();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        readyCheck = new nch<>(readyCheck, scheduler);
        function = RxJavaPlugins.ˏॱ;
        readyCheck = RxJavaPlugins.onAssembly(readyCheck);
        Scheduler scheduler2 = muy.ˏ();
        ObjectHelper.requireNonNull(scheduler2, "scheduler is null");
        readyCheck = new ncf<>(readyCheck, scheduler2);
        function = RxJavaPlugins.ˏॱ;
        readyCheck = RxJavaPlugins.onAssembly(readyCheck);
        // The returned disposable is dropped, which is why CheckResult is suppressed. This chain
        // is not added to mCompositeDisposable.
        readyCheck.ˏ(SuccessLogConsumer.INSTANCE, new FailureConsumer(this));
    }

    @Override
    public final void placeOrder(String orderId, String paymentMethodType) {
        ((PaymentMethodSelectorContract.PaymentMethodSelectorView2) this.mPresenter).showEmptyState();
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // "orderUpfrontPayment" uses the upfront request with "shoppingCart". Any other type uses
        // the plain request. A null type throws here.
        mun deferred = paymentMethodType.equals("orderUpfrontPayment") ? ((OrdersApi) apiHolder.client.apiInterface).getUpfrontPaymentMethods(orderId, paymentMethodType, "shoppingCart") : ((OrdersApi) apiHolder.client.apiInterface).getPaymentMethods(orderId, paymentMethodType);
        Scheduler scheduler = neh.ˊ();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        deferred = new nch<>(deferred, scheduler);
        Function function = RxJavaPlugins.ˏॱ;
        deferred = RxJavaPlugins.onAssembly(deferred);
        Scheduler scheduler2 = muy.ˏ();
        ObjectHelper.requireNonNull(scheduler2, "scheduler is null");
        deferred = new ncf<>(deferred, scheduler2);
        function = RxJavaPlugins.ˏॱ;
        deferred = RxJavaPlugins.onAssembly(deferred);
        // The view's transformer wraps the request; a null transformer throws. The subscription is
        // kept in mCompositeDisposable.
        compositeDisposable.add(mun.ˎ(((muq<List<LoanCardParams>, List<LoanCardParams>>) ObjectHelper.requireNonNull(((PaymentMethodSelectorContract.PaymentMethodSelectorView2) this.mPresenter).getPaymentMethodsSource(), "transformer is null")).ˎ(deferred)).ˏ(new PaymentMethodsConsumer(this), ErrorLogConsumer5.INSTANCE));
    }
}
