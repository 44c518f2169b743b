package app.core;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

public final class SlaveSimEditInteractor extends AbstractInteractor<SlaveSimInstanceEditContract.Presenter> implements SlaveSimInstanceEditContract.Interactor {
    protected AddonsRepository dataService;

    public SlaveSimEditInteractor(AddonsRepository dataService) {
        this.dataService = dataService;
    }

    /**
     * Sends the update for the instance's id, and the returned instance reaches the presenter
     * through SlaveSimEditConsumer. The stream runs on io, is observed on the main thread and
     * passes through the presenter's transformer. A null transformer throws before subscribing.
     */
    @Override
    public void updateInstanceService(InstanceService instanceService, UpdateSlaveSimRequestBody updateSlaveSimRequestBody) {
        Deferred request = this.dataService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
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
        mCompositeDisposable.add(Deferred.wrap(((DeferredTransformer<InstanceService, InstanceService>) NullChecks.requireNonNull(
                mPresenter.loadInstanceService(), "transformer is null")).apply(hookedObserved))
                .subscribe(new SlaveSimEditConsumer(this), RxFunctions.errorConsumer));
    }
}
