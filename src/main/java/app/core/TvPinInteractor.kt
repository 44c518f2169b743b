/*
 * Runs the TV PIN status and reset calls against ProfileService on behalf of the presenter. Each
 * call works on the IO scheduler, delivers its results on the Android main thread and is kept in
 * mCompositeDisposable. Outcomes go back only through presenter callbacks.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TvPinInteractor(private val service: ProfileService) : AbstractInteractor<TvPinResetContract.Presenter>(), TvPinResetContract.Interactor {

    /**
     * Results pass through the presenter's composer before subscribe. A failure that reaches
     * subscribe calls showError with its message, or with fixed text when the message is null.
     */
    override fun loadPinStatus(profileId: String) {
        mCompositeDisposable.add(
                service.getTvPinStatus(profileId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose<TvPinStatus>(mPresenter.createStatusRequest())
                        .subscribe(
                                { tvPinStatus -> mPresenter.showStatus(tvPinStatus) },
                                { e -> mPresenter.showError(e.message ?: "Error occurred") }))
    }

    /**
     * A successful reset closes the screen through onClose.
     */
    override fun resetPin(reset: TvPinReset) {
        mCompositeDisposable.add(
                service.resetTvPin(reset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { mPresenter.onClose() },
                                { e ->
                                    // only 422 responses are reported to the user
                                    if (e is RetrofitException) {
                                        if (e.status?.code == 422) {
                                            // Uses the exception's error message, or fixed text
                                            // when either part is null.
                                            mPresenter.showError(e.error?.message ?: "Error occurred")
                                        }
                                    }
                                }))
    }
}
