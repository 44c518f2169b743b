package app.core;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

public final class SlaveSimCardInfoInteractor extends AbstractInteractor<SlaveSimCardInfoContract.Presenter> implements SlaveSimCardInfoContract.Interactor {

    protected AddonsRepository dataService;

    public SlaveSimCardInfoInteractor(AddonsRepository dataService) {
        this.dataService = dataService;
    }

    /**
     * Sends a request whose only set field is state "inactive". The reply goes to
     * onInstanceLoaded, which redraws the instance with deactivation hidden.
     */
    @Override
    public void deactivateInstance(InstanceService instanceService) {
        UpdateSlaveSimRequestBody updateSlaveSimRequestBody = new UpdateSlaveSimRequestBody();
        updateSlaveSimRequestBody.setState("inactive");

        Deferred request = this.dataService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
        // This uses the same chain as the other interactors: request on io, result on the main
        // thread, assembly hooks when set, then the presenter's transformer. The subscription is
        // kept in mCompositeDisposable.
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
                .subscribe(new SlaveSimCardInfoConsumer(this), RxFunctions.errorConsumer));
    }
}
