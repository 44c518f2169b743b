/*
 * Builds the payment screen's card views and launches the activities for each payment step,
 * leaving the cart ids, status listener and purpose to subclasses. Each card factory hands these
 * hooks to paymentBuilder, whose result is cast to PaymentCardView. The start methods turn builder
 * or intentHelper intents into activity launches on mContext. Several flows stack a home intent
 * under the target screen, and two methods need mContext to be an Activity.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.core.data.entity.Money
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings
import pl.przelewy24.p24lib.transfer.TransferActivity
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams

/**
 * The constructor's context goes to BaseRouter, and every method here reads it back as mContext.
 */
abstract class AbstractPaymentRouter(context: Context, val paymentSettings: IPaymentSettings, val paymentBuilder: PaymentBuilder, val intentHelper: IntentProvider) : BaseRouter(context), PaymentContract.Router {

    /**
     * Passed to the last-payment and credit-card factories; a new list is requested on each call.
     */
    abstract fun getCartIds(): ArrayList<String>

    /**
     * Read on each selector creation, so every selector gets whatever listener the subclass
     * returns at that moment.
     */
    abstract fun getPaymentStatusListener(): PaymentMethodSelectorContract.Callbacks.StatusListener

    abstract fun getPurpose(): String

    override fun createPaymentMethodSelector(param: Int, balance: Number?, preselected: Boolean, purpose: String?, eventParameter: EventParameter?): PaymentCardView {
        // The cast throws ClassCastException if the builder returns any view that is not a
        // PaymentCardView; the same holds for the other factories.
        return paymentBuilder.providePaymentMethodSelector(mContext, purpose, getPaymentStatusListener(), param, balance, preselected, eventParameter) as PaymentCardView
    }

    override fun createLastPaymentMethodView(param: Int, projectedBill: Double?, cartId: String?): PaymentCardView {
        val eventParameter = EventParameter.create()
        // A zero count is left out of the attributes entirely, e.g. param 3 gives count "3" and
        // param 0 gives no count key.
        if (param != 0) {
            eventParameter.attributes.put("count", param.toString())
        }
        // Price is always put, even when projectedBill is null.
        eventParameter.attributes.put("price", projectedBill)
        return paymentBuilder.provideLastPaymentMethod(mContext, getPurpose(), getCartIds(), eventParameter, cartId) as PaymentCardView
    }

    /**
     * The caller's eventParameter is changed in place, so any count and price it already holds are
     * overwritten.
     */
    override fun createCreditCardSelectorView(param: Int, projectedBill: Double?, cartId: String?, eventParameter: EventParameter): PaymentCardView {
        if (param != 0) {
            eventParameter.attributes.put("count", param.toString())
        }
        eventParameter.attributes.put("price", projectedBill)
        return paymentBuilder.provideCreditCardSelector(mContext, getPurpose(), getCartIds(), eventParameter, cartId) as PaymentCardView
    }

    override fun createPayByLinkEmailCardView(): PaymentCardView {
        return paymentBuilder.providePayByLinkEmailCardView(mContext, getPurpose()) as PaymentCardView
    }

    override fun startPaymentFlowActivity(billList: List<Bill>, projectedBill: Money?) {
        val intent = paymentBuilder.providePaymentFlow(mContext, billList, projectedBill)
        mContext.startActivity(intent)
    }

    override fun startPaymentSummary(billList: List<Bill>, projectedBill: Money?) {
        val intent = paymentBuilder.providePaymentSummary(mContext, billList, projectedBill)
        mContext.startActivity(intent)
    }

    override fun startOrderFlow(cartId: String?) {
        // The home intent sits under the order flow in the new back stack, and CLEAR_TOP drops any
        // activities above an existing home instance, so Back from the order flow lands on home.
        mContext.startActivities(arrayOf(intentHelper.provideHomeIntent(mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                         paymentBuilder.provideOrderFlow(mContext, cartId)))
    }

    override fun startPaymentStatusFlow(cartId: String?) {
        mContext.startActivities(arrayOf(intentHelper.provideHomeIntent(mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                         paymentBuilder.provideStatusFlow(mContext, cartId)))
    }

    override fun startPaymentAndFinish(paymentType: PaymentMethodType?, paymentMethodError: String?,
        id: String?, cardCount: Int, bankRegistrationTokenRef: String?, errorCode: String?,
        cartId: String?, loyaltyPointsToSelected: LoyaltyPointsWrapper?) {
        // The current activity is finished right after launching, so it is not left in the back
        // stack; mContext must be an Activity or the cast throws.
        mContext.startActivity(paymentBuilder.providePaymentAndFinish(mContext, paymentType,
                                                                      paymentMethodError, id, cardCount, bankRegistrationTokenRef, errorCode,
                                                                      cartId, loyaltyPointsToSelected))
        (mContext as Activity).finish()
    }

    override fun startTransferForResult(params: TrnDirectParams?) {
        // The intent is built from the application context, but it is launched from the activity
        // so the result is delivered back to it.
        val intent = TransferActivity.getIntentForTrnDirect(mContext.applicationContext, params);
        // 100 is the request code under which the transfer result comes back
        (mContext as Activity).startActivityForResult(intent, 100)
    }

    override fun createPaymentFeedbackError() : ErrorActivityLauncher {
        // Wraps PaymentFeedbackErrorActivity as the screen the launcher opens on errors.
        return ErrorActivityLauncher(mContext, ErrorActivityLauncher.ErrorLauncherCallback(PaymentFeedbackErrorActivity::class.java));
    }

    override fun startPaymentHome() {
        // Same home-under-target stacking as the order and status flows.
        mContext.startActivities(arrayOf(intentHelper.provideHomeIntent(mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                         paymentBuilder.provideHome(mContext)))
    }
}
