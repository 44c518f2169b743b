/*
 * Routes upfront order payments. Card options come from the upfront payment settings, the category
 * is CMD_UPFRONT, and the purpose is the upfront payment string. Starting the payment flow
 * launches the payment builder's intent and then finishes the current screen.
 */
package app.core

import android.app.Activity
import android.content.Context
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings

class UpfrontPaymentPresenter(context: Context, paymentBuilder: PaymentBuilder, homeBuilder: HomeBuilder, paymentSettings: IPaymentSettings) : AbstractPaymentRouter(context, paymentSettings, paymentBuilder, homeBuilder), UpfrontPaymentListener {
    override fun getCartIds(): ArrayList<String> {
        var paymentMethods: ArrayList<String> = ArrayList()
        // Falls back to an empty list when the upfront settings section is null.
        if (mPaymentSettings.cmdUpfrontPaymentMethods != null) {
            paymentMethods = mPaymentSettings.cmdUpfrontPaymentMethods.braintree.allowedCountriesCards
        }
        return paymentMethods
    }

    override fun getPurpose2(): String? {
        return "orderUpfrontPayment"
    }

    override fun getPaymentStatusListener(): ProductCategory {
        return ProductCategory.CMD_UPFRONT
    }

    /**
     * Every argument is forwarded unchanged, in the same order, to the builder's intent factory.
     */
    override fun startPaymentFlow(paymentMethodType: PaymentMethodType, purpose: String, authHref: String, orderId: String, hashId: String, pricePlanId: String, loyaltyPoints: LoyaltyPointsWrapper, organizationNumber: String, orderAmount: String, lpPointId: String, organizationName: String) {
        mContext.startActivity(paymentBuilder.createIntent(mContext, paymentMethodType, purpose, authHref, orderId, hashId, pricePlanId, loyaltyPoints, organizationNumber, orderAmount, lpPointId, organizationName))
        (mContext as Activity).finish()
    }

    /**
     * Launches intentHelper's intent without finishing the current screen, unlike
     * startPaymentFlow.
     */
    override fun openPaymentMethod() {
        mContext.startActivity(intentHelper.createIntent(mContext))
    }

}
