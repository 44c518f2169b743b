/*
 * Fetches one slave SIM's info: loadSlaveSimInfo asks AddonsRepository for the given id, attaches
 * the io and then the main-thread scheduler, applies the presenter's createResetAction transformer
 * and delivers the result to SlaveSimInfoConsumer, which calls presenter.showSlaveSimInfo.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SlaveSimInfoInteractor extends AbstractInteractor<SlaveSimContract.Presenter> implements SlaveSimContract.Interactor {

    protected AddonsRepository dataService;

    public SlaveSimInfoInteractor(AddonsRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadSlaveSimInfo(String slaveSimId) {
        // The id is passed through unchecked; a null or unknown id is left to the repository.
        Single request = dataService.getSlaveSimInfo(slaveSimId);
        WorkScheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = new SubscribeOnDeferred<>(request, ioScheduler);
        // Each wrapper goes through RxJavaPlugins.onAssembly, so an installed assembly hook can
        // replace it.
        Single hookedSubscribed = RxJavaPlugins.onAssembly(subscribed);
        WorkScheduler mainScheduler = MainThreadSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observed = new ObserveOnDeferred<>(hookedSubscribed, mainScheduler);
        Single hookedObserved = RxJavaPlugins.onAssembly(observed);
        // A null transformer from createResetAction throws here before anything subscribes. Errors
        // go to RxFunctions.ERROR_CONSUMER.
        mCompositeDisposable.add(Single.wrap(((DeferredTransformer<SlaveSimInfo, SlaveSimInfo>) ObjectHelper.requireNonNull(
                mPresenter.createResetAction(), "transformer is null")).apply(hookedObserved))
                .subscribe(new SlaveSimInfoConsumer(this), Functions.ERROR_CONSUMER));
    }
}
