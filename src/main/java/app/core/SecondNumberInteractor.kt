/*
 * Connects the second-number presenter to data streams and the add-ons repository. On init it
 * listens to the msisdn stream; each successful value goes through the presenter back into
 * requestDetails, which starts a detail load. It also subscribes to the detail stream merged with
 * a one-shot DetailCallable fetch for the presenter's number. Only SUCCESS results reach
 * onDetailLoaded. reportException submits the chosen active number and reports the outcome back to
 * the presenter on the main thread.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SecondNumberInteractor(private val secondNumberService: AddonsRepository, private val dataSource: DataSource) : AbstractInteractor<SecondNumberContract.SecondNumberPresenter>(), SecondNumberContract.SecondNumberInteractor {

    /**
     * Statuses other than SUCCESS are ignored, and the data is cast to String?.
     */
    class DetailConsumer<T> constructor(val interactor: SecondNumberInteractor) :  Consumer<StreamData<*>> {
        override fun accept(streamData: StreamData<*>) {

            if (streamData.status == StreamData.Status.SUCCESS) {
                interactor.mPresenter.showMessage(streamData.data as String?)
            }
        }
    }


    override fun init() {
        super.init()
        // Each msisdn emission triggers showMessage, which calls requestDetails with that value.
        mCompositeDisposable.add(dataSource.msisdnStream.subscribe(DetailConsumer<Any>(this)))

        //Listen to detail stream
        val nr= mPresenter.getNumber()
        // The merge adds an immediate fetch to the live stream, so details arrive even if the
        // stream has not emitted yet; NumberFilter is built from the same number.
        val stream = Observable.merge(dataSource.secondNumberDetailStream, Observable.fromCallable(DetailCallable(dataSource, nr)))
                .filter(NumberFilter(nr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Errors go through the presenter's network-error composer before reaching this consumer.
        mCompositeDisposable.add(stream.compose(mPresenter.getDetailStream())
                .subscribe(Consumer { response ->
                    when(response.status) {
                        StreamData.Status.SUCCESS -> mPresenter.onDetailLoaded(response.data as SecondNumberDetailResponse)
                        else -> {}
                    }
                }))


    }

    override fun requestDetails(msisdn: String?) {
        // The value must be non-null, because !! throws on null.
        secondNumberService.loadSecondNumberDetail(msisdn!!)
    }

    override fun reportException(number: String, data: SecondNumberExceptionRequest) {
        mCompositeDisposable.add(  secondNumberService.updateSecondNumberExceptions(number,data, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { it ->
                    val result = it as ValueAddedService
                    // The options or loading state is shown first, then activeNumber is saved and
                    // the title is updated.
                    mPresenter.onServiceSelected(result)
                    mPresenter.onNumberSubmitted(data.activeNumber)
                }, Consumer {
                    mPresenter.onError(data.activeNumber, it)
                })
        )
    }
}
