/*
 * Sends a prepaid balance update built from the given identifiers, balance and currency, and hands
 * the response to the presenter.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.Balance
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BalanceUpdater(private val balanceService: AddonsRepository) : AbstractInteractor<BalanceContract.BalancePresenter>(), BalanceContract.BalanceUpdateHandler {

    override fun updateBalance(balanceId: String, balanceNumber: String, balance: Balance, currency: String) {
        val compositeDisposable = mCompositeDisposable
        // The request runs on the IO scheduler and its result is observed on the Android main
        // thread, so presenter callbacks run on the main thread.
        val upObservable = balanceService.updatePrepaidBalance(UpdatePrepaidBalanceRequest(balanceId, balanceNumber, balance, currency)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Errors go to ThrowableConsumer, which only logs them, so the presenter hears of
        // successes only.
        val updateSubscription = upObservable.compose(mPresenter.getUpdateResultObservable()).subscribe({ response -> mPresenter.onBalanceUpdated(response) }, ThrowableConsumer)
        // The subscription is kept in the shared composite disposable so that it can be disposed
        // along with the others held there.
        compositeDisposable.add(updateSubscription)
    }
}
