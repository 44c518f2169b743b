package app.core;

import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;

public final class SlaveSimInfoInteractor extends AbstractInteractor<SlaveSimContract.Presenter> implements SlaveSimContract.Interactor {

    protected AddonsRepository dataService;

    public SlaveSimInfoInteractor(AddonsRepository dataService) {
        this.dataService = dataService;
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread, with assembly hooks wrapping
     * each stage when set. The presenter's transformer is applied last, and the subscription joins
     * mCompositeDisposable.
     */
    @Override
    public void loadSlaveSimInfo(String slaveSimId) {
        Deferred request = dataService.getSlaveSimInfo(slaveSimId);
        WorkScheduler ioScheduler = SchedulerProvider.io();
        NullChecks.requireNonNull(ioScheduler, "scheduler is null");
        Deferred subscribed = new SubscribeOnDeferred<>(request, ioScheduler);
        HookFunction subscribeHook = AssemblyHooks.onDeferredAssembly;
        Deferred hookedSubscribed = subscribeHook != null ? (Deferred) AssemblyHooks.apply(subscribeHook, subscribed) : subscribed;
        WorkScheduler mainScheduler = MainThreadSchedulers.mainThread();
        NullChecks.requireNonNull(mainScheduler, "scheduler is null");
        Deferred observed = new ObserveOnDeferred<>(hookedSubscribed, mainScheduler);
        HookFunction observeHook = AssemblyHooks.onDeferredAssembly;
        Deferred hookedObserved = observeHook != null ? (Deferred) AssemblyHooks.apply(observeHook, observed) : observed;
        // A null transformer from createResetAction throws here before anything subscribes. Errors
        // go to RxFunctions.errorConsumer.
        mCompositeDisposable.add(Deferred.wrap(((DeferredTransformer<SlaveSimInfo, SlaveSimInfo>) NullChecks.requireNonNull(
                mPresenter.createResetAction(), "transformer is null")).apply(hookedObserved))
                .subscribe(new SlaveSimInfoConsumer(this), RxFunctions.errorConsumer));
    }
}
