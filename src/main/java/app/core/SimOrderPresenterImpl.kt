/*
 * Plays the SIM order interactor role, because it extends AbstractInteractor bound to
 * SimOrderPresenter. init merges consentsSubject with a one-off ConsentsSource and maps each
 * status onto presenter calls. submitOrder publishes price details on priceDetailSubject for the
 * breakdown screen. loadSimDetails submits the consents and reports the result back. Work runs on
 * the io scheduler, results arrive on the main thread, and each subscription made here goes into
 * mCompositeDisposable.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the consents and the price details of the SIM order screen.
 */
class SimOrderPresenterImpl(
    private val interactor: OfferingRepository,
    private val navigationState: OfferingStreams
) :
    AbstractInteractor<SimOrderContract.SimOrderPresenter>(),
    SimOrderContract.SimOrderInteractor {

    override fun init() {
        mCompositeDisposable.add(
            Observable.merge(
                navigationState.consentsSubject,
                Observable.create(
                    ConsentsSource(
                        navigationState, interactor.helper.currentSelection().value as String,
                        mPresenter.getFirstName(), mPresenter.getLastName(), mPresenter.isValid()
                    )
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ streamData ->
                    if (streamData.status == StreamData.Status.LOADING) {
                        mPresenter.updateLoadingState()
                    }
                    if (streamData.status == StreamData.Status.SUCCESS) {
                        mPresenter.updateLoadingState()
                        @Suppress("UNCHECKED_CAST")
                        mPresenter.setConsents(streamData.data as List<Consent2>)
                    }
                    if (streamData.status == StreamData.Status.ERROR) {
                        mPresenter.updateLoadingState()
                        mPresenter.onConsentsLoadFailed()
                    }
                })
        )
    }

    override fun cancelOrder() {
        // Reloads the consents with the current selection, and the names and validity are read at
        // call time.
        interactor.loadConsents(
            interactor.helper.currentSelection().value as String,
            mPresenter.getFirstName(), mPresenter.getLastName(), mPresenter.isValid()
        )
    }

    override fun submitOrder(
        phone: String,
        request: ProductOfferingRequest
    ) {
        // LOADING goes out before the request so the breakdown screen hides its footer at once.
        navigationState.priceDetailSubject.emit(StreamData.loading())
        mCompositeDisposable.add((interactor.apiProvider.apiInterface as ProlongationApi).getPriceDetails(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Published only while the SIM number still equals this phone, so a reply for an
                // older number cannot replace the current one.
                if (mPresenter.getSimNumber() == phone) {
                    navigationState.priceDetailSubject
                        .emit(StreamData.just(Pair(null, it.priceBreakDown)))
                }
            }, {
                Logger.error(it)
                if (mPresenter.getSimNumber() == phone) {
                    navigationState.priceDetailSubject.emit(StreamData.error(it))
                }
            })
        )
    }

    override fun loadSimDetails(request: UpdateConsentsRequest) {
        mPresenter.setLoading(true)
        mCompositeDisposable.add((interactor.apiProvider.apiInterface as ProlongationApi).submitConsents(request)
            .compose(mPresenter.getPaymentStream())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response may be null, and then setPhone receives null.
                mPresenter.setPhone(it?.id)
            }, {
                mPresenter.onSubmitFailed()
            })
        )

    }
}
