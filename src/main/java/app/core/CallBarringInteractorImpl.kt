/*
 * Loads and saves the call-barring settings of one service through AddonsRepository and reports
 * the results to the presenter. Both calls run on the io scheduler, deliver on the Android main
 * thread and add their subscription to mCompositeDisposable. A failed load goes only to
 * ThrowableLogger, while a failed save goes to the presenter's onSaveError.
 */
package app.core

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse

class CallBarringInteractorImpl(private val service: AddonsRepository) :
        AbstractInteractor<CallBarringContracts.CallBarringPresenter>(),
        CallBarringContracts.CallBarringInteractor {

    override fun loadBarringResponse(vasId: String) {
        // The presenter's error composer wraps the request before scheduling, and a loaded
        // response reaches onBarringResponseLoaded.
        mCompositeDisposable.add(
                service.getCallBarrings(vasId)
                        .compose<CallBarringResponse>(mPresenter.getErrorComposer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ gson ->
                            with(mPresenter) {
                                onBarringResponseLoaded(gson)
                            }
                        }, ThrowableLogger)
        )
    }

    override fun saveBarringResponse(vasId: String, body: CallBarringResponse) {
        mCompositeDisposable.add(
                service.updateCallBarrings(vasId, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            with(mPresenter) { onSaveSuccess() }
                        }, {
                            mPresenter.onSaveError(it)
                        })
        )
    }

    /**
     * Handles load errors by passing the throwable to ErrorLogger without telling the presenter,
     * so loadBarringResponse never clears the loading indicator on failure.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.log(t)
        }
    }
}
