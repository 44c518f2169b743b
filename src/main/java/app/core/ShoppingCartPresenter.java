/*
 * Picks a payment-provider load that matches the presenter's payment type and subscribes to it on
 * a background thread, with updates delivered on the Android main thread. A status listener
 * receives each update and forwards the provider to the presenter. The inherited mPresenter must
 * be set before init or refresh runs, because both read the payment type from it. Each
 * subscription is added to the inherited composite disposable, so they can be disposed together.
 * refresh repeats a similar type selection to trigger the matching payment service reload.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Interactor that loads the payment provider for the presenter's payment type, extends {@link AbstractInteractor}.
 */

public final class ShoppingCartPresenter extends AbstractInteractor<PaymentContracts.AddCardPresenter>
    implements PaymentContracts.ProviderNameSource
{

    protected PaymentDataComponent paymentService;
    protected ProfileService configRepository;

    protected CardRepository orderRepository;

    public ShoppingCartPresenter(final PaymentDataComponent paymentService, final CardRepository orderRepository, final ProfileService configRepository) {
        this.paymentService = paymentService;
        this.orderRepository = orderRepository;
        this.configRepository = configRepository;
    }

    @Override
    public void init() {
        super.init();

        // A string switch matches only the whole value, so an unknown type takes the default load,
        // and a null type throws NullPointerException.
        switch (mPresenter.getPaymentType()) {
            case "upfrontPayment,recurringPayment":
                subscribeToPayments(orderRepository.loadUpfrontPayments(mPresenter.getPaymentType(), configRepository.getRegion()), new SubscriptionUpfrontListener(this));
                break;
            case "orderUpfrontPayment":
                subscribeToPayments(orderRepository.loadOrderPayments(mPresenter.getPaymentType(), mPresenter.getCardNumber(), "shoppingCart"),
                    new ShoppingCartPaymentListener(this));
                break;
            case "subscriptionUpfrontPayment,recurringPayment":
                // This type starts no load. Completion is reported straight away.
                mPresenter.onPaymentCompleted();
                break;
            default:
                subscribeToPayments(orderRepository.loadPayments(mPresenter.getPaymentType()), new UpfrontRecurringListener(this));
                break;
        }
    }

    /**
     * Subscribes on the io scheduler, observes on the main thread, applies the presenter's transformer
     * and keeps the subscription.
     */
    private void subscribeToPayments(Observable payments, Consumer<StreamData<PaymentProvider>> listener) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // These steps match
        // payments.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(transformer),
        // with the same null and buffer-size checks that those operators make.
        Observable subscribedOn = new ObservableSubscribeOn<>(payments, ioScheduler);
        Observable subscribedOnResult = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(subscribedOnResult, mainScheduler, bufferSize);
        Observable observedOnResult = RxJavaPlugins.onAssembly(observedOn);
        // The presenter's transformer is applied after observeOn, so it works on emissions
        // delivered on the main thread. Because the error handler is the missing-error
        // placeholder, a stream error is not handled here and goes to RxJava's global error
        // handler.
        compositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<PaymentProvider>, StreamData<PaymentProvider>>) ObjectHelper.requireNonNull(mPresenter
                .getPaymentProviderStream(), "composer is null")).apply(observedOnResult)).subscribe(listener, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void refresh() {
        super.refresh();

        // These branches use the same strings as init. The type that only reports completion has
        // no branch of its own, so it falls into the final generic refresh.
        if (mPresenter.getPaymentType().equals("upfrontPayment,recurringPayment")) {
            paymentService.refreshUpfront(mPresenter.getPaymentType(), configRepository.getRegion());
        } else if (mPresenter.getPaymentType().equals("orderUpfrontPayment")) {
            paymentService.refreshOrder(mPresenter.getPaymentType(), mPresenter.getCardNumber(), "shoppingCart");
        } else {
            paymentService.refreshPayment(mPresenter.getPaymentType(), null);
        }
    }

    @Override
    public String getProviderName() {
        // The footer data is cast to String, so a payload that is not a String throws
        // ClassCastException.
        return (String) configRepository.getFooter().getData();
    }
}
