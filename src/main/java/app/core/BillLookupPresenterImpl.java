package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class BillLookupPresenterImpl extends AbstractInteractor<BillLookupContract.BillLookupView> implements BillLookupContract.BillLookupPresenter {
    protected AccountRepository billInteractor;
    protected BillingAccountSource amountInteractor;

    public BillLookupPresenterImpl(AccountRepository billInteractor, BillingAccountSource amountInteractor) {
        this.billInteractor = billInteractor;
        this.amountInteractor = amountInteractor;
    }

    @Override
    public final void fetchAmount(String billIdentifier) {
        // destroy() runs first, then mCompositeDisposable is reused for the new request.
        destroy();
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // The second argument is always true for this lookup.
        Observable amountObservable = this.amountInteractor.getBill(billIdentifier, true);
        Scheduler subscribeScheduler = Schedulers.ˊ();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Work subscribes on the scheduler from Schedulers.ˊ(), while results are observed on the
        // Android main thread so the view can be updated.
        Observable subscribedOn = new ObservableSubscribeOn<>(amountObservable, subscribeScheduler);
        Observable subscribedOnHooked = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(subscribedOnHooked, mainScheduler, bufferSize);
        Observable observedOnHooked = RxJavaPlugins.onAssembly(observedOn);
        // The view's error composer wraps the stream; errors that still reach subscribe go to
        // ON_ERROR_MISSING and from there to RxJava's global error handler.
        compositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<DetailedBill>, StreamData<DetailedBill>>) ObjectHelper.requireNonNull(this.mPresenter.loadBill(), "composer is null")).apply(observedOnHooked)).subscribe(new BillStreamConsumer2(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
