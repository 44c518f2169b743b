/*
 * Loads a service using the presenter's service id and passes it to the presenter, both on init
 * and on every refresh.
 */
package app.core

import android.annotation.SuppressLint
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ServiceInteractorImpl(private val serviceDataManager: ProfileService) : BasePresenterFragment<ServicePaymentContract.Presenter>(), ServicePaymentContract.Interactor {

    override fun init() {
        loadProduct()
    }

    @SuppressLint("CheckResult")
    private fun loadProduct() {
        // The result is cast to IService before the presenter's loadService composer is applied.
        // The fetch is subscribed on io with callbacks on the main thread, and errors are only
        // logged.
        serviceDataManager.getService(mPresenter.serviceId)
            .map { it as IService }.compose(mPresenter.loadService())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ product -> mPresenter.onServiceLoaded(product) },{
                Timber.e(it) })

    }

    override fun refresh() {
        loadProduct()

    }
}
