/*
 * Deactivates one slave SIM instance: deactivateInstance sends an update with state "inactive"
 * through AddonsRepository, attaches the io and then the main-thread scheduler, applies the
 * presenter's transformer and delivers the result to SlaveSimCardInfoConsumer, which calls
 * presenter.onInstanceLoaded. The subscription joins the inherited mCompositeDisposable, so
 * disposing that composite cancels it.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SlaveSimCardInfoInteractor extends AbstractInteractor<SlaveSimCardInfoContract.Presenter> implements SlaveSimCardInfoContract.Interactor {

    protected AddonsRepository dataService;

    public SlaveSimCardInfoInteractor(AddonsRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void deactivateInstance(InstanceService instanceService) {
        UpdateSlaveSimRequestBody updateSlaveSimRequestBody = new UpdateSlaveSimRequestBody();
        // Only the state is set; label and name stay unset in this body.
        updateSlaveSimRequestBody.setState("inactive");

        Single request = this.dataService.updateSlaveSim(instanceService.getId(), updateSlaveSimRequestBody);
        WorkScheduler ioScheduler = Schedulers.io();
        // requireNonNull throws NullPointerException with this message if the scheduler is null,
        // before any wrapper is built around it.
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = new SubscribeOnDeferred<>(request, ioScheduler);
        Single hookedSubscribed = RxJavaPlugins.onAssembly(subscribed);
        WorkScheduler mainScheduler = MainThreadSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new ObserveOnDeferred<>(hookedSubscribed, mainScheduler);
        Single hookedObserved = RxJavaPlugins.onAssembly(observed);
        // loadInstanceService is called again on every deactivation, so each request gets a new
        // transformer; errors it does not handle go to Functions.ERROR_CONSUMER.
        mCompositeDisposable.add(Single.wrap(((DeferredTransformer<InstanceService, InstanceService>) ObjectHelper.requireNonNull(
                mPresenter.loadInstanceService(), "transformer is null")).apply(hookedObserved))
                .subscribe(new SlaveSimCardInfoConsumer(this), Functions.ERROR_CONSUMER));
    }
}
