package app.core

import app.core.TimeRuleContracts.TimeRuleListView
import app.core.TimeRuleContracts.TimeRulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads available time rules and calls callbacks on the attached presenter.
 */
class TimeRuleListPresenter(hgwDataManager: HgwDataManager) : TimeRulePresenterBase<TimeRulePresenter>(hgwDataManager), TimeRuleListView {

    /**
     * deviceId must be non-null; a null value throws before any request is made.
     */
    override fun loadAvailableTimeRules(deviceId: String?, forceReload: Boolean) {

        // Kept in the composite so the request can be disposed with this presenter.
        mCompositeDisposable.add(
                dataManager.getAvailableTimeRules(deviceId!!, System.currentTimeMillis().toString())
                        .compose(mPresenter.getTimeRuleList())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Runs on the main thread; errors only go to Logger.error and never reach
                            // the presenter.
                            mPresenter.onTimeRuleListLoaded(it!!, forceReload)
                        }, Logger::error))
    }
}
