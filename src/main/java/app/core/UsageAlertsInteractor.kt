/*
 * Fetches usage alerts for the presenter's current page on an IO thread and delivers them on the
 * main thread. A fetch starts as soon as init runs.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

class UsageAlertsInteractor(private val alertsService: AddonsRepository) : AbstractInteractor<UsageAlertsContract.Presenter>(), UsageAlertsContract.Interactor {

    override fun init() {
        super.init()
        loadAlerts()
    }

    override fun loadAlerts() {
        mPresenter.getTitle()
        // Errors go through the presenter's composer, and the subscription is kept with the
        // interactor's other disposables.
        mCompositeDisposable.add(
                alertsService.getUsageAlerts(mPresenter.pageNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mPresenter.getAlertsSource())
                        .subscribe({ response ->
                            mPresenter.onAlertsLoaded(response)
                        }))
    }

}
