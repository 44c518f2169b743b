/*
 * Requests a plan change from the repository and builds the Single chain step by step. The work
 * subscribes on the io scheduler and results are observed on the main thread. Errors go to the
 * presenter's showError, and the presenter's transformer wraps the whole chain. The subscription
 * is added to the inherited composite, and each success shows the selected plan through
 * PlanChangeConsumer.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import app.core.TariffPlanContract.TariffPlanInteractor;
import app.core.TariffPlanContract.TariffPlanPresenter;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.CustomizeTariffDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class TariffPlanInteractorImpl extends AbstractInteractor<TariffPlanPresenter> implements TariffPlanInteractor {
    protected AddonsRepository serviceDataManager;

    public TariffPlanInteractorImpl(AddonsRepository addonsRepository) {
        this.serviceDataManager = addonsRepository;
    }

    @Override
    public final void changePlan(CustomizeTariffDetail customizeTariffDetail, String str) {
        // subscribe on the io scheduler, observe on the main thread, report errors to the presenter
        DisposableContainer mCompositeDisposable = this.mCompositeDisposable;
        RxSingle source = this.serviceDataManager.changePlan(customizeTariffDetail, str);
        RxScheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        RxSingle subscribedOn = new SubscribeOnSingle<>(source, ioScheduler);
        // onAssembly lets any installed RxJava assembly hook wrap each new operator.
        RxSingle hookedSubscribeOn = RxJavaPlugins.onAssembly(subscribedOn);
        RxScheduler mainScheduler = RxAndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        RxSingle observedOn = new ObserveOnSingle<>(hookedSubscribeOn, mainScheduler);
        RxSingle hookedObserveOn = RxJavaPlugins.onAssembly(observedOn);
        TariffPlanPresenter mPresenter = this.mPresenter;
        // mPresenter is captured once here, while PlanChangeConsumer reads it again on each
        // success.
        TariffPlanErrorConsumer errorConsumer = new TariffPlanErrorConsumer(mPresenter);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // This step sits after observeOn, so showError runs on the main thread, and the error
        // still continues downstream.
        RxSingle withErrorHandler = new DoOnErrorSingle<>(hookedObserveOn, errorConsumer);
        RxSingle hookedDoOnError = RxJavaPlugins.onAssembly(withErrorHandler);
        // The transformer wraps the whole chain; any error it lets through ends in
        // RxFunctions2.DEFAULT_ERROR_HANDLER.
        mCompositeDisposable.add(RxSingle.wrap(((SingleComposer<PlanChangeDetail, PlanChangeDetail>) ObjectHelper.requireNonNull(this.mPresenter
                .observePlanChange(), "transformer is null")).apply(hookedDoOnError)).subscribe(new PlanChangeConsumer(this), RxFunctions2.DEFAULT_ERROR_HANDLER));
    }
}
