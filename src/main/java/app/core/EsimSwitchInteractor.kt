/*
 * Sends the eSIM switch request and routes its outcome back to the presenter on the main thread.
 */
package app.core

import app.core.EsimContracts.EsimInteractor
import app.core.EsimContracts.EsimPresenter
import com.meldalio.oneapp.service.components.manageservice.components.esimswitch.exception.EsimIccidException
import com.meldalio.oneapp.service.data.entities.service.ESimRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class EsimSwitchInteractor(private val apiService: AddonsRepository) : AbstractInteractor<EsimPresenter>(), EsimInteractor {

    override fun switchEsim(request: ESimRequest) {
        // The mapper runs before the presenter's composer, so the composer and doOnError see
        // EsimIccidException rather than the raw 422 error. Outcomes are handled in doOnSuccess
        // and doOnError, so the final subscribe has empty consumers; its error consumer keeps a
        // failure from being reported as unhandled.
        mCompositeDisposable.add(apiService.requestEsimSwitch(request)
                .onErrorResumeNext(EsimIccidErrorMapper)
                .compose(mPresenter!!.createSimInfoComposer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(Consumer { mPresenter!!.showConfirmDialog() })
                .doOnError(Consumer { throwable ->
                    if (throwable is EsimIccidException) {
                        // Codes 1 and 2 match what EsimIccidErrorMapper gives INFO and ERROR
                        // responses, so INFO messages go to setIccid and ERROR messages to the
                        // field error; any other code falls back to showSubmitError.
                        when (throwable.mCode) {
                            1 -> mPresenter!!.setIccid(throwable.message)
                            2 -> mPresenter!!.showIccidError(throwable.message)
                            else -> mPresenter!!.showSubmitError(throwable)
                        }

                    } else
                        mPresenter!!.showSubmitError(throwable)
                })
                .subscribe(Consumer { }, Consumer { }))
    }
}
