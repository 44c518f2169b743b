package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Sends the upgrade request and reports either the response or the error to the view held in
 * mPresenter.
 */
public final class TariffChangeSummaryPresenter extends AbstractInteractor<TariffChangeSummaryContract.TariffChangeSummaryView> implements TariffChangeSummaryContract.TariffChangeSummaryPresenterContract {
    protected DataSource tariffRepository;
    protected AddonsRepository upgradeService;

    public TariffChangeSummaryPresenter(AddonsRepository addonsRepository, DataSource tariffRepository) {
        upgradeService = addonsRepository;
        this.tariffRepository = tariffRepository;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void upgradeTariff(UpgradeTariffRequest upgradeTariffRequest) {
        // subscribe and observe on the given schedulers, report errors to the presenter,
        // then apply the presenter's transformer and deliver the response
        Single upgradeSource = this.upgradeService.upgradeTariff(upgradeTariffRequest);
        // A null scheduler throws NullPointerException here, before the request is subscribed.
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribeOn = new SingleSubscribeOn<>(upgradeSource, subscribeScheduler);
        // Each stage goes through the onSingleAssembly hook when one is installed, so global hooks
        // see every operator.
        Single subscribed = RxJavaPlugins.onAssembly(subscribeOn);
        Scheduler observeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        // Results and errors are delivered on the scheduler from getIoScheduler.
        Single observeOn = new SingleObserveOn<>(subscribed, observeScheduler);
        Single observed = RxJavaPlugins.onAssembly(observeOn);
        // The view is captured now, so errors go to this instance even if mPresenter changes
        // later.
        TariffChangeSummaryContract.TariffChangeSummaryView view = (TariffChangeSummaryContract.TariffChangeSummaryView) this.mPresenter;
        UpgradeErrorConsumer2 errorConsumer = new UpgradeErrorConsumer2(view);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // showError runs first, and the error still continues downstream to the transformer and
        // then to ON_ERROR_MISSING.
        Single doOnError = new SingleDoOnError<>(observed, errorConsumer);
        Single withErrorHandler = RxJavaPlugins.onAssembly(doOnError);
        // The transformer is fetched on every call, and a null one throws NullPointerException.
        // The returned subscription is not kept.
        Single.wrap(((SingleTransformer<UpgradeTariffResponse, UpgradeTariffResponse>) ObjectHelper.requireNonNull(
                ((TariffChangeSummaryContract.TariffChangeSummaryView) this.mPresenter).getTransformer(),
                "transformer is null")).apply(withErrorHandler)).subscribe(new UpgradeResponseConsumer(this), Functions.ON_ERROR_MISSING);
    }
}
