/*
 * Declares the contract of the prepaid balance screen. The view exposes form inputs, observables
 * and identifiers, and the presenter tracks update progress and reacts to results. The router
 * navigates back, and the update handler sends the update request. The handler wraps its request
 * stream with the presenter's result transformer and passes each response back through
 * onBalanceUpdated.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.Balance
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType
import io.reactivex.Observable

class BalanceContract {

    interface BalanceView : MvpView<BalanceContract.BalancePresenter> {
        fun isEnabled(): Boolean

        fun resetForm()

        fun setAmount(amount: CharSequence)

        fun setBalanceId(balanceId: String)

        fun showError()

        fun getBalanceId(): String

        fun getBalanceNumber(): String

        fun getBalanceType(): BalanceType

        fun getActivityResultObservable(): Observable<ActivityResult>

        fun getValidation(): FormButton

        fun getAmountObservable(): FormButton

        fun observeBalanceType(): ConsentField<BalanceType>

        fun observeTitle(): TextInput<String>

        fun getRechargeInfo(): ErrorDialog

        fun getTimeRange(): LocaleDecimalSeparator
    }

    interface BalancePresenter : MvpPresenter {
        fun isUpdating(): Boolean

        fun getCurrency(): String

        fun onRetry()

        fun onBalanceUpdated(response: UpdatePrepaidBalanceResponse)

        /**
         * The update handler applies this transformer to its request stream before subscribing, so
         * the presenter can alter that stream before the response reaches onBalanceUpdated.
         */
        fun getUpdateResultObservable(): RequestTransformer<UpdatePrepaidBalanceResponse>

        fun hideLoading()
    }

    interface BalanceRouter : MvpRouter {
        fun navigateBack()
    }

    interface BalanceUpdateHandler : BaseInteractor<BalanceContract.BalancePresenter> {
        /**
         * The currency is sent alongside the balance and is not part of it.
         */
        fun updateBalance(balanceId: String, number: String, balance: Balance, currency: String)
    }
}
