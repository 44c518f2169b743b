/*
 * Runs the time-rules network calls for a TimeRulesContract.TimeRulesPresenter through
 * AddonsRepository. Both requests subscribe on the io scheduler, deliver on the Android main
 * thread and are added to mCompositeDisposable. Loading passes through the presenter's
 * getManageBusinessObservable composer before reaching onDetailsLoaded. Saving reports to
 * onDetailsReceived or onError.
 */
package app.core

import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of TimeRulesInteractor
 */
class TimeRulesInteractorImpl(private val service: AddonsRepository) :
        AbstractInteractor<TimeRulesContract.TimeRulesPresenter>(),
        TimeRulesContract.TimeRulesInteractor {

    override fun loadRules(vasId: String) {
        mCompositeDisposable.add(
                service.getBusinessCallDetails(vasId)
                        .compose<ManageBusinessCallDetailResponse>(mPresenter.getManageBusinessObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ gson ->
                            with(mPresenter) {
                                onDetailsLoaded(gson)
                            }
                        }, EmptyConsumer)
        )
    }

    override fun saveRules(body: ManageBusinessCallDetailResponse) {
        mCompositeDisposable.add(
                service.updateBusinessCallDetails(mPresenter.getVasId(), body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            with(mPresenter) {
                                onDetailsReceived(response)
                            }
                        }, { error ->
                            with(mPresenter) {
                                onError(error)
                            }
                        })
        )
    }

    /**
     * Handles loadRules errors by ignoring the throwable, so a failed load reaches neither
     * onDetailsLoaded nor onError.
     */
    private object EmptyConsumer : Consumer<Any> {
        override fun accept(t: Any?) {}
    }
}
