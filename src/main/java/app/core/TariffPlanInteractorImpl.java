package app.core;

import app.core.TariffPlanContract.TariffPlanInteractor;
import app.core.TariffPlanContract.TariffPlanPresenter;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.CustomizeTariffDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;

public final class TariffPlanInteractorImpl extends AbstractInteractor<TariffPlanPresenter> implements TariffPlanInteractor {
    protected AddonsRepository serviceDataManager;

    public TariffPlanInteractorImpl(AddonsRepository addonsRepository) {
        this.serviceDataManager = addonsRepository;
    }

    @Override
    public final void changePlan(CustomizeTariffDetail customizeTariffDetail, String str) {
        // subscribe on the io scheduler, observe on the main thread, report errors to the presenter
        DisposableContainer mCompositeDisposable = this.mCompositeDisposable;
        // Nothing is delivered until the subscribe at the end. subscribeOn comes before observeOn,
        // so the work is subscribed on io and the result reaches the main thread.
        RxSingle source = this.serviceDataManager.changePlan(customizeTariffDetail, str);
        RxScheduler ioScheduler = SchedulerProvider.io();
        NullChecks.requireNonNull(ioScheduler, "scheduler is null");
        RxSingle subscribedOn = new SubscribeOnSingle<>(source, ioScheduler);
        AssemblyHook subscribeOnHook = RxHooks.onSingleAssembly;
        // Each stage goes through the assembly hook when one is installed, and stays unchanged
        // when none is.
        RxSingle hookedSubscribeOn = subscribeOnHook != null ? (RxSingle) RxHooks.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        RxScheduler mainScheduler = RxAndroidSchedulers.mainThread();
        NullChecks.requireNonNull(mainScheduler, "scheduler is null");
        RxSingle observedOn = new ObserveOnSingle<>(hookedSubscribeOn, mainScheduler);
        AssemblyHook observeOnHook = RxHooks.onSingleAssembly;
        RxSingle hookedObserveOn = observeOnHook != null ? (RxSingle) RxHooks.apply(observeOnHook, observedOn) : observedOn;
        TariffPlanPresenter mPresenter = this.mPresenter;
        PresenterErrorConsumer3 errorConsumer = new PresenterErrorConsumer3(mPresenter);
        NullChecks.requireNonNull(errorConsumer, "onError is null");
        RxSingle withErrorHandler = new DoOnErrorSingle<>(hookedObserveOn, errorConsumer);
        AssemblyHook doOnErrorHook = RxHooks.onSingleAssembly;
        RxSingle hookedDoOnError = doOnErrorHook != null ? (RxSingle) RxHooks.apply(doOnErrorHook, withErrorHandler) : withErrorHandler;
        // The presenter's transformer is applied after the error callback, so showError runs
        // before it sees errors. Success goes to PlanChangeConsumer, and the subscription is kept
        // in the container for disposal.
        mCompositeDisposable.add(RxSingle.wrap(((SingleComposer<PlanChangeDetail, PlanChangeDetail>) NullChecks.requireNonNull(this.mPresenter
                .observePlanChange(), "transformer is null")).apply(hookedDoOnError)).subscribe(new PlanChangeConsumer(this), RxFunctions2.DEFAULT_ERROR_HANDLER));
    }
}
