/*
 * Loads the product offerings for the selected offering id and delivers them to the plans view.
 * Its init must run after super.init so that mPresenter and mCompositeDisposable can be used. The
 * presenter's ServicePlansPresenterImpl.onCreate calls it.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

/**
 * Interactor that loads the service plan offerings.
 */

public final class ServicePlansInteractorImpl extends AbstractInteractor<PlansUpgradeContract.PlansUpgradeView> implements PlansUpgradeContract.PlansUpgradePresenter {

    protected AddonsRepository interactor;

    public ServicePlansInteractorImpl(AddonsRepository interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void init() {
        super.init();
        // The request runs on the io scheduler and is observed on the main thread. Errors are
        // first logged through doOnError, then passed to the view's composer. Success goes to
        // ProductOfferingsConsumer, which calls setOfferings.
        mCompositeDisposable.add(Single.wrap(
                ((PlansUpgradeContract.PlansUpgradeView) mPresenter).getOfferings()
                        .apply(interactor.fetchOfferings(mPresenter.getSelectedOfferingId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new ServicePlansErrorConsumer(mPresenter))
                        )
                ).subscribe(new ProductOfferingsConsumer(mPresenter), Functions.ERROR_CONSUMER)
        );
    }
}
