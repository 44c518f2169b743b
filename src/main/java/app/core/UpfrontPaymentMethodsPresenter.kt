/*
 * Builds the list of upfront payment channels for an order card and records which one the user
 * picks. On creation or an order request, it either asks the interactor to load methods from the
 * backend, with the result arriving through onPaymentMethodsLoaded, or builds the list at once
 * from configuration flags. updatePaymentMethods turns either source into two channel rows and
 * changes those PaymentChannel values in place. A selection is kept in selectedChannel, exposed
 * through selectedPaymentMethod, and reported as an analytics event.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings

class UpfrontPaymentMethodsPresenter(view: UpfrontPaymentMethodsContract.View, interactor: UpfrontPaymentMethodsContract.Interactor, private val paymentSettings: IPaymentSettings) :
    BasePresenter<UpfrontPaymentMethodsContract.View, MvpRouter, UpfrontPaymentMethodsContract.Interactor>(view, interactor), UpfrontPaymentMethodsContract.Presenter {
    private var selectedChannel: PaymentChannel? = null
    override fun onCreate() {
        super.onCreate()
        mView.setEnabled(true)
        // With the backend setting on, the list is built only once the interactor's callback
        // arrives; otherwise it is built right away from flags, with no method list.
        if (paymentSettings.cmdUpfrontPaymentMethods.usePaymentMethodsFromBE()) {
            mInteractor.loadPaymentMethods(mView.requestTag, "orderUpfrontPayment", "shoppingCart")
        } else {
            updatePaymentMethods(null)
        }
    }

    /**
     * Disables and resets the view, then tells the card listener to cancel.
     */
    override fun onNoPaymentMethods() {
        mView.setEnabled(false)
        mView.reset()
        (mView as CmdCardContract.View).cmdCardListener?.onCancel()
    }

    override fun onPaymentMethodsLoaded(paymentMethods: List<PaymentMethodTypeWithId>?) {
        updatePaymentMethods(paymentMethods)
    }

    override fun onPaymentMethodSelected(eligibleChannel: PaymentChannel) {
        (mView as CmdCardContract.View).setSelected(true)
        selectedChannel = eligibleChannel
        val params = HashMap<String, Any>()
        if (selectedChannel != null) {
            var selectedInfo = ""
            // Only the two known channels get an analytics label; any other channel is logged with
            // an empty string.
            selectedInfo = when (selectedChannel) {
                PaymentChannel.PAY_AT_DELIVERY -> "pay at delivery"
                PaymentChannel.PAY_AFTER_CHECKOUT -> "pay during checkout"
                else -> ""
            }
            params["payment_channel"] = selectedInfo
        }
        (mView as CmdCardContract.View).listener?.onLogEvent("cp_payment_channel_selection_screen_option_clicked", null, params, false, false)
    }

    /**
     * Unlike onCreate, this always asks the interactor, whatever the backend setting says.
     */
    override fun onOrderRequested() {
        mView.setEnabled(true)
        mInteractor.loadPaymentMethods(mView.requestTag, "orderUpfrontPayment", "shoppingCart")
    }

    override fun release() {
        detachFromLifecycle()
        mInteractor.destroy()
    }

    override fun openPaymentMethodScreen() {
        (mView as CmdCardContract.View).listener?.onLogEvent(BuyContractStep.UPFRONT_PAYMENT_METHOD.getScreenAction(), null, null, true, false)
    }

    override fun showSelection() {
        (mView as CmdCardContract.View).setVisible(true)
    }

    override val selectedPaymentMethod: PaymentChannel?
        get() = selectedChannel

    /**
     * Both channels are always added, and only their enabled state varies. For example, with the
     * backend setting on and a list holding only GOOGLE_PAY, pay at delivery is disabled with a
     * null typeId, and pay after checkout is enabled.
     */
    private fun updatePaymentMethods(paymentMethods: List<PaymentMethodTypeWithId>?) {
        mView.clearPaymentMethods()
        (mView as CmdCardContract.View).setSelected(false)
        val channels: MutableCollection<PaymentChannel> = ArrayList()
        val isGPayEligible = hasGooglePay(paymentMethods)
        val isCardEligible = hasTokenizedCard(paymentMethods)
        val isDeliveryEligible = hasCashOnDelivery(paymentMethods)
        val payAtDeliveryChannel = PaymentChannel.PAY_AT_DELIVERY
        // This changes the shared PaymentChannel.PAY_AT_DELIVERY value itself, so the last
        // rebuild's flags apply wherever that value is read.
        payAtDeliveryChannel.isEnable = isDeliveryEligible
        val cashOnDeliveryTypeWithId = paymentMethods?.firstOrNull { it.paymentMethodType === PaymentMethodType.CASH_ON_DELIVERY }
        // Stays null when the list is null, as in the flag-based path, or has no CASH_ON_DELIVERY
        // entry.
        payAtDeliveryChannel.typeId = cashOnDeliveryTypeWithId?.id
        channels.add(payAtDeliveryChannel)
        val payAfterCheckoutChannel = PaymentChannel.PAY_AFTER_CHECKOUT
        payAfterCheckoutChannel.isEnable = isCardEligible || isGPayEligible
        channels.add(payAfterCheckoutChannel)
        // every channel except the last one is shown with a divider
        for ((index, channel) in channels.withIndex()) {
            // With two channels, index 0 gets a divider and index 1 does not.
            mView.addPaymentMethod(channel, index != channels.size - 1, mView.getPaymentMethodStyle())
        }
        mView.setEnabled(false)
        (mView as CmdCardContract.View).setMaxHeight()
        (mView as CmdCardContract.View).cmdCardListener?.onCancel()
    }

    private fun hasTokenizedCard(paymentMethods: List<PaymentMethodTypeWithId>?): Boolean {
        // With the backend setting on, a null list counts as not eligible; otherwise the Braintree
        // flag decides.
        return if (paymentSettings.cmdUpfrontPaymentMethods.usePaymentMethodsFromBE()) paymentMethods?.any { it.paymentMethodType === PaymentMethodType.TOKENIZED_CARD } ?: false else paymentSettings.cmdUpfrontPaymentMethods.isBraintreeEnabled
    }

    private fun hasGooglePay(paymentMethods: List<PaymentMethodTypeWithId>?): Boolean {
        // A DIGITAL_WALLET entry counts the same as GOOGLE_PAY.
        return if (paymentSettings.cmdUpfrontPaymentMethods.usePaymentMethodsFromBE()) paymentMethods?.any { it.paymentMethodType === PaymentMethodType.GOOGLE_PAY || it.paymentMethodType === PaymentMethodType.DIGITAL_WALLET } ?: false else paymentSettings.cmdUpfrontPaymentMethods.isGooglePayEnabled
    }

    private fun hasCashOnDelivery(paymentMethods: List<PaymentMethodTypeWithId>?): Boolean {
        return if (paymentSettings.cmdUpfrontPaymentMethods.usePaymentMethodsFromBE()) paymentMethods?.any { it.paymentMethodType === PaymentMethodType.CASH_ON_DELIVERY } ?: false else paymentSettings.cmdUpfrontPaymentMethods.isCashOnDeliveryEnabled
    }

    /**
     * Returns an empty string for a RetrofitException whose error has a null or empty message, and
     * null for any other throwable or a missing error.
     */
    override fun getErrorMessage(res: Throwable?): String? {
        return if (res is RetrofitException && res.error != null) {
            if (res.error!!.message == null || res.error!!.message!!.isEmpty()) "" else res.error!!.message
        } else {
            null
        }
    }
}
