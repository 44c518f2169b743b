package app.core

import android.content.Intent

import com.meldalio.oneapp.core.data.entity.KpiItem
import com.meldalio.oneapp.core.data.entity.Money
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse
import com.meldalio.oneapp.payment.api.response.PaymentResponse
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo
import com.meldalio.oneapp.payment.data.entity.PaymentItem
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper
import com.meldalio.oneapp.payment.data.entity.PaymentProvider
import com.meldalio.oneapp.serviceinterface.data.IPrimaryService
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams

/**
 * Contract for payment screens.
 */
class PaymentCheckoutContract {
    companion object

    /**
     * Actions available from payment screen.
     */
    interface PaymentActions : BaseView {
        /**
         * Navigates to payment screen.
         */
        fun navigateToPayment(
            openedFrom: PaymentMethodType,
            selectedMethod: String,
            calculatedPrice: String,
            paymentMessages: Int,
            paymentItems: String,
            paymentMethodWrapper: String,
            paymentReference: String,
            loyaltyPointsWrapper: LoyaltyPointsWrapper,
        )

        /**
         * Navigates to payment summary.
         */
        fun navigateToSummary()

        /**
         * Starts payment with P24 SDK.
         */
        fun startTrnDirect(trnDirect: TrnDirectParams)

        /**
         * Shows list of bills to pay.
         */
        fun showBills(bills: List<Bill>, totalCost: Money)

        /**
         * Shows list of bills to pay in summary view.
         */
        fun showBillsSummary(bills: List<Bill>, totalCost: Money)

        /**
         * Creates the card view for the given amount.
         */
        fun createCard(headerTextRes: Int, amount: Double?, currencyCode: String): CartHeaderCardView

        /**
         * Creates the card view for the given amount with the given card configuration.
         */
        fun createCardWithConfig(
            headerTextRes: Int,
            amount: Double?,
            currencyCode: String,
            config: CardConfig,
        ): CartHeaderCardView

        /**
         * Creates the card view for the given amount.
         *
         * @param headerTextRes header card text resource.
         * @param totalCost total cost.
         * @param isLoyaltyPointsExchange flag representing if is loyalty points exchange.
         * @param paymentMethodType name of the selected payment method.
         * @param config card configuration.
         * @return CartHeaderCardView view
         */
        fun createCardVariantB(
            headerTextRes: Int,
            totalCost: Number,
            isLoyaltyPointsExchange: Boolean,
            paymentMethodType: String,
            config: CardConfig,
        ): CartHeaderCardView

        /**
         * Creates the card view without an amount.
         */
        fun createEmptyCard(): CartHeaderCardView

        /**
         * Shows an error message.
         */
        fun showError(message: String)

        /**
         * Returns the error navigator.
         */
        fun getErrorNavigator(): ErrorNavigator

        /**
         * Navigates to a given [urlString].
         */
        fun navigateToUrl(urlString: String)
    }


    /**
     * Contract for presenter class.
     */
    interface PaymentPresenter : BaseInteractor<PaymentView> {

        /**
         * Method called when the user selects a payment method
         */
        fun selectPaymentMethod(selectedMethod: String)

        /**
         * Method called when the presenter starts.
         */
        fun onStart()

        /**
         * Method for getting currently selected payment method
         */
        fun getCurrentPaymentMethod(): String

        /**
         * Method for loading payment methods
         */
        fun loadPaymentMethods(paymentItems: List<PaymentItem>, paymentMethodWrapper: PaymentMethodRequestWrapper, kpiItem: KpiItem)

        /**
         * Method for initializing payment
         */
        fun submitPayment(
            payItems: List<PaymentItem>,
            paymentMethodWrapper: PaymentMethodRequestWrapper,
            autopayChecked: Boolean,
            kpiItem: KpiItem,
        )

        /**
         * Method for determining three ds
         */
        fun determineThreeDs(determineThreeDsRequest: DetermineThreeDsRequest)

        /**
         * Method for saving payment card
         */
        fun savePaymentCard(paymentId: String, transactionId: String)

        /**
         * Method for loading PaymentProvider data
         */
        fun loadProvider(paymentMethodName: String)

        /**
         * Method for getting user profile
         */
        fun getProfile(): IProfile?

    }

    /**
     * View for payment pages.
     */
    interface PaymentPageView : PresenterBaseView<PaymentView> {
        /**
         * View for showing the title.
         */
        fun setTitle(titleRes: Int)

        /**
         * Returns the resource set through setTitle or a default chosen by the implementation.
         */
        fun getTitleRes(): Int

        /**
         * Returns the icon resource.
         */
        fun getIconRes(): Int

        /**
         * View for showing the amount.
         */
        fun showAmount(amount: Money?)

        /**
         * View for enabling the payment button.
         */
        fun setButtonEnabled(value: Boolean)

        /**
         * Returns the retry limit; the contract leaves how it is applied to implementations.
         */
        fun getMaxRetries(): Int

        /**
         * Method for checking if summary is visible
         */
        fun isSummaryVisible(): Boolean

        /**
         * Method for checking if bill items are valid
         */
        fun isValid(): Boolean

        /**
         * Method for getting current payment method name
         */
        fun getPaymentMethodName(): String

        /**
         * Method for showing all bills to pay
         */
        fun showBills()

        /**
         * Getter method for getting selected payment method id
         * @return String
         */
        fun getPaymentMethodId(): String

        /**
         * Returns the bills to pay.
         * @return List of <code>Bill</code>
         */
        fun getBills(): List<Bill?>?

        /**
         * Clears fields
         */
        fun clearFields()

        /**
         * May be null, matching showAmount, which also accepts null.
         */
        fun getAmount(): Money?

        fun createActivityHost(methodName: String?): ActivityHost?

        fun getMessageRes(): Int
        /**
         * Callers can use this to avoid a second submission while one is still running.
         */
        fun isSubmitting(): Boolean
        fun showProgress()
        fun finish()
        fun hideKeyboard()
        fun onBackClicked()
        fun onPayClicked()
        fun onSubmitClicked()
        /**
         * Both the subtitle and the title are optional and may be null.
         */
        fun getPaymentSubtitle(): String?

        fun getPaymentTitle(): String?
        fun setLoadingVisible(isLoading: Boolean)
    }





    /**
     * This is the type argument of both PaymentPresenter and PaymentPageView; it lists the calls
     * either side may make through that shared type.
     */
    interface PaymentView : BaseActionsView {
        /**
         * Sets the primary service.
         * @param primaryService Service
         */
        fun setPrimaryService(primaryService: IPrimaryService)

        /**
         * View for setting loyalty points value
         *
         */
        fun applyLoyaltyPoints(voucherName: String, redemptionId: String, points: LoyaltyPointsWrapper?)

        /**
         * View for showing that the payment is processing.
         */
        fun showLoading()


        /**
         * View for refreshing available payment methods.
         */
        fun refreshPaymentMethods()

        /**
         * The payment and save-card checks are separate queries, so one can be true while the
         * other is false.
         */
        fun isPaymentEnabled(): Boolean

        fun isSaveCardEnabled(): Boolean

        /**
         * View for showing message.
         */
        fun showMessage(message: String)

        /**
         * Both the observable and its StreamData may be null, and a stream may carry a null
         * provider, so each level needs a null check.
         */
        fun loadPaymentProviders(methodId: String): DataObservable<StreamData<PaymentProvider?>?>?

        fun onPaymentFinished()

        /**
         * View for showing that the payment was successful.
         */
        fun showSuccess()

        /**
         * Method for showing Trn direct params to pay
         */
        fun showTrnDirectParams(trnDirectParams: TrnDirectParamsInfo)
        /**
         * Accepts null, so a provider that failed to load can be passed through without a check.
         */
        fun setPaymentProvider(provider: PaymentProvider?)

        /**
         * Observable for getting payment response
         */
        fun observePaymentResponse(): DataObservable<PaymentResponse?>?
        fun showPaymentConfirmation()

        /**
         * This is the success path of determineThreeDs; the response body may be null.
         */
        fun onThreeDsResponse(serviceResponse: ApiResponse<DetermineThreeDsResponse?>)

        /**
         * This is the failure path for the same request; the throwable may be null.
         */
        fun handleThreeDsError(throwable: Throwable?)
        /**
         * May return null when there is nothing to observe.
         */
        fun observeTrnDirectParams(): DataObservable<TrnDirectParamsInfo?>?

        /**
         * View for error handling.
         */
        fun handleError(throwable: Throwable?)

        fun navigateBack()
        /**
         * Uses the same parameters as Activity.onActivityResult; data is null when the result
         * carries no Intent.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun hideProgress()
        /**
         * Clears shown errors only; hideProgress handles the progress indicator separately.
         */
        fun clearErrors()
    }




}
