package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;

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
        // Subscribed and observed on the io scheduler; showError runs first, and the error still
        // continues downstream to the transformer (fetched on every call, and must not be null) and
        // then to an empty error consumer. The returned subscription is not kept.
        Single<UpgradeTariffResponse> upgradeSource = this.upgradeService.upgradeTariff(upgradeTariffRequest);
        upgradeSource
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(new TariffChangeSummaryErrorConsumer(this.mPresenter))
                .compose(ObjectHelper.requireNonNull(this.mPresenter.getTransformer(), "transformer is null"))
                .subscribe(new UpgradeResponseConsumer(this), Functions.emptyConsumer());
    }
}
