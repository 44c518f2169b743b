/*
 * Saves an address through the prolongation API, running the call on the IO scheduler and
 * reporting to the presenter on the main thread. On success it reloads the address list with the
 * new address id and then tells the presenter. A failure first triggers showSubmitError and is
 * then logged by AddressErrorLogger.
 */
package app.core

import android.annotation.SuppressLint
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class AddressSubmitInteractor(
    private val serviceManager: OfferingRepository
) : AbstractInteractor<AddressContract.Presenter>(), AddressContract.Interactor {

    @SuppressLint("CheckResult")
    override fun updateAddress(userId: String?, value: Address2) {
        (serviceManager.apiProvider.apiInterface as ProlongationApi).saveAddress(userId, value)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Consumer { mPresenter.showSubmitError() })
                .compose<Address2>(mPresenter.getAddressStream())
                .subscribe(Consumer {
                    // The reload is requested with the saved address's id before the presenter is
                    // notified.
                    serviceManager.loadAddressList(mPresenter.getRequest(), it.id)
                    mPresenter.onSubmitSuccess()
                }, AddressErrorLogger())
    }

    class AddressErrorLogger: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log(t)
        }
    }
}
