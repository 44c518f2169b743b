/*
 * Loads one value-added service for the bill separator screen and sends setting changes for it,
 * reporting every outcome to the presenter. init must run once the presenter is attached, because
 * it reads the presenter's service id and error composer straight away. It opens two subscriptions
 * that last as long as the composite disposable. The first listens for service-id events and can
 * trigger a reload. The second streams service snapshots into loading and loaded callbacks. A
 * toggle request goes out separately on each updateBillSeparator call.
 */
package app.core

import android.annotation.SuppressLint
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest
import com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class BillSeparatorInteractorImpl(private val billSeparatorRepository: AddonsRepository,
                                  private val serviceRepository: ServicesRepository) : AbstractInteractor<BillSeparatorContract.BillSeparatorPresenter>(), BillSeparatorContract.BillSeparatorInteractor {
    @SuppressLint("CheckResult")
    override fun init() {
        super.init()

        // Only SUCCESS events reach the presenter, which reloads only if the id matches this
        // screen.
        mCompositeDisposable.add(serviceRepository.serviceStream
                .subscribe(SuccessDataConsumer<String>(this)))

        val serviceId = mPresenter.getServiceId()

        // concat subscribes to the callable only after the cached stream completes, so cached
        // snapshots are always delivered before the freshly fetched one.
        mCompositeDisposable.add(
                Observable.concat(serviceRepository.cachedServices,
                        Observable.fromCallable(ServiceListCallable(serviceRepository, serviceId)))
                        .filter(ServiceListPredicate(serviceId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(Consumer { value: StreamData<ValueAddedService> ->
                            if (value.status == StreamData.Status.ERROR) {
                                mPresenter.setLoading(false)
                            }
                        })
                        .compose(mPresenter.getErrorComposer())
                        .subscribe(Consumer { value: StreamData<ValueAddedService> ->
                            when (value.status)
                            {
                                StreamData.Status.LOADING -> mPresenter.setLoading(true)
                                StreamData.Status.SUCCESS -> mPresenter.onServiceLoaded(
                                        value.data)
                                else -> {}
                            }
                        }))
    }

    override fun loadService(serviceId: String) {
        billSeparatorRepository.loadBillSeparator(serviceId, false)
    }

    @SuppressLint("CheckResult")
    override fun updateBillSeparator(request: VasBillSeparatorRequest, listItem: BillSeparatorListItemView.Model) {
        // The service id is required here, and a null id throws before any request is made.
        val serviceId = mPresenter.getServiceId()!!
        billSeparatorRepository
                .updateBillSeparator(serviceId, request, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { value ->
                    mPresenter.onUpdateSuccess(value, listItem)
                }, Consumer { throwable ->
                    if (throwable is IOException) {
                        mPresenter.onRetry()
                    } else {
                        mPresenter.onUpdateError(listItem, request, throwable)
                    }
                })
    }
}
