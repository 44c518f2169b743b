/*
 * Subscribes to the price detail stream and turns each status into presenter calls. Upstream work
 * runs on the io scheduler and results are delivered on the main thread. The subscription is held
 * in mCompositeDisposable.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Forwards the price breakdown stream to the presenter.
 */
class PriceBreakdownInteractorImpl(private val repository: OfferingStreams) :
    AbstractInteractor<PriceBreakdownContract.PriceBreakdownPresenter>(),
    PriceBreakdownContract.PriceBreakdownInteractor {

    /**
     * PriceBreakdownPresenterImpl.onCreate calls this.
     */
    override fun init() {
        mCompositeDisposable.add(repository.priceDetailSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ streamData ->
                if (streamData.status == StreamData.Status.LOADING) {
                    // On LOADING, the presenter's setLoading hides the footer.
                    mPresenter.setLoading(true)
                }
                if (streamData.status == StreamData.Status.SUCCESS) {
                    // Loading is cleared before data or an error is delivered, so the footer shows
                    // first.
                    mPresenter.setLoading(false)

                    // The cast checks only the Pair class and not its element types, so a wrong
                    // element type fails later, where that element is used.
                    mPresenter.onPriceBreakdownLoaded(streamData.data as Pair<PriceBreakdown?, PriceBreakdownData?>)
                }
                if (streamData.status == StreamData.Status.ERROR) {
                    mPresenter.setLoading(false)
                    // In the presenter, onLoadingStarted is the call that shows the error.
                    mPresenter.onLoadingStarted()
                }
            })
        )
    }
}
