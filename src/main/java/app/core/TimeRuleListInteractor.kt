package app.core

import io.reactivex.android.schedulers.AndroidSchedulers

/** Reads a home's timed rules for the time-rule list and hands them to its presenter. */
class TimeRuleListInteractor(private val dataManager: HgwDataManager) :
        AbstractInteractor<TimeRuleListContract.TimeRuleListCallbacks>(), TimeRuleListContract.Interactor {

    override fun refreshTimeRules(homeId: String, isUpToDate: Boolean) {
        mCompositeDisposable.add(dataManager.getTimeRules(homeId)
                .compose(mPresenter.loadTimeRules())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mPresenter.showTimeRules(it, isUpToDate) }, { Logger.error(it) }))
    }
}
