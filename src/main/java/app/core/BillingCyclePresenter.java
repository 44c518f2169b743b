/*
 * Loads billing cycles for a billing account and hands the result to the call-list presenter.
 * requestBillingCycles gets a Single from the repository, subscribes it on the scheduler from
 * Schedulers.ˊ(), moves delivery to the Android main thread, applies the presenter's transformer
 * and subscribes. Success goes to BillingCyclesConsumer, which calls onBillingCyclesLoaded, and
 * errors go to BillingCyclesErrorConsumer, which only logs. mPresenter is dereferenced to get the
 * transformer, so it must be set before a request.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class BillingCyclePresenter extends AbstractInteractor<CallListContracts.CallListPresenterApi> implements CallListContracts.BillingCycleContract {
    protected AddonsRepository billingRepository;
    protected ContactService contactService;
    protected DataSource schedulerProvider;

    public BillingCyclePresenter(AddonsRepository addOnsRepository, DataSource dataSource, ContactService contactService) {
        this.billingRepository = addOnsRepository;
        this.schedulerProvider = dataSource;
        this.contactService = contactService;
    }

    /**
     * Builds the chain in the same steps as Single.subscribeOn followed by observeOn: each
     * scheduler is null-checked and each wrapper goes through RxJavaPlugins.onAssembly, so
     * assembly hooks still apply.
     */
    @Override // app.core.CallListContracts.BillingCycleContract
    public void requestBillingCycles(String billingAccountId, int cycleCount) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single billingCycles = this.billingRepository.getBillingCycles(billingAccountId, cycleCount);
        // subscribe on the background scheduler, then observe on the main thread
        Scheduler backgroundScheduler = Schedulers.ˊ();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // Subscribing upstream happens on the background scheduler, so work done at subscription
        // time stays off the caller's thread.
        Single subscribeOn = new SingleSubscribeOn<>(billingCycles, backgroundScheduler);
        Single subscribedSingle = RxJavaPlugins.onAssembly(subscribeOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // Success and error signals are re-delivered on the main thread, so the consumers can
        // update the view.
        Single observeOn = new SingleObserveOn<>(subscribedSingle, mainScheduler);
        Single observedSingle = RxJavaPlugins.onAssembly(observeOn);
        // The presenter's transformer is applied after the thread switch. The subscription is
        // added to the composite disposable, so disposing or clearing it cancels a request still
        // in flight.
        compositeDisposable.ˊ(Single.ˎ(((SingleTransformer<BillingCyclesResponse, BillingCyclesResponse>) ObjectHelper.requireNonNull(((CallListContracts.CallListPresenterApi) this.mPresenter).createBillingCyclesRequest(), "transformer is null")).apply(observedSingle)).subscribe(new BillingCyclesConsumer(this), BillingCyclesErrorConsumer.INSTANCE));
    }
}
