/*
 * Submits a product order on the IO scheduler and passes the response or error to the presenter on
 * the main thread, together with the freeze state the caller gave.
 */
package app.core

import android.annotation.SuppressLint
import app.core.FreezeContracts.FreezeOrderInteractor
import app.core.FreezeContracts.FreezeOrderPresenter
import com.meldalio.oneapp.service.api.request.ProductOrderRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FreezeOrderInteractorImpl(private val apiService: AddonsRepository) : AbstractInteractor<FreezeOrderPresenter>(), FreezeOrderInteractor {

    @SuppressLint("CheckResult")
    override fun submitOrder(order: ProductOrderRequest, freezeState : FreezeState) {
        // The composer is taken from the presenter with !! when the call starts, while the
        // callbacks read it with ?., so a result that arrives once the presenter is null is
        // dropped.
        apiService.submitOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter!!.createErrorComposer())
                .subscribe(Consumer { response -> mPresenter?.showOrderResult(response, freezeState) },
                        Consumer { throwable -> mPresenter?.showError(throwable) })
    }
}
