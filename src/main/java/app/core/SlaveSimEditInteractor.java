/*
 * Saves edits to one slave SIM instance: updateInstanceService sends the caller's body for the
 * instance id through AddonsRepository, attaches the io and then the main-thread scheduler,
 * applies the presenter's loadInstanceService transformer and hands the result to
 * SlaveSimEditConsumer, which calls presenter.onInstanceLoaded. Unlike deactivation, the body is
 * built by the presenter, not here.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SlaveSimEditInteractor extends AbstractInteractor<SlaveSimInstanceEditContract.Presenter> implements SlaveSimInstanceEditContract.Interactor {
    protected AddonsRepository dataService;

    public SlaveSimEditInteractor(AddonsRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void updateInstanceService(InstanceService instanceService, UpdateSlaveSimRequestBody updateSlaveSimRequestBody) {
        // The body is sent as given; nothing here checks or fills its fields.
        Single request = this.dataService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
        WorkScheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = new SubscribeOnDeferred<>(request, ioScheduler);
        Single hookedSubscribed = RxJavaPlugins.onAssembly(subscribed);
        WorkScheduler mainScheduler = MainThreadSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new ObserveOnDeferred<>(hookedSubscribed, mainScheduler);
        Single hookedObserved = RxJavaPlugins.onAssembly(observed);
        // The Disposable joins mCompositeDisposable, so disposing that composite drops a pending
        // result.
        mCompositeDisposable.add(Single.wrap(((DeferredTransformer<InstanceService, InstanceService>) ObjectHelper.requireNonNull(
                mPresenter.loadInstanceService(), "transformer is null")).apply(hookedObserved))
                .subscribe(new SlaveSimEditConsumer(this), Functions.ERROR_CONSUMER));
    }
}
