/*
 * Shows a success screen after a subscription status change, reading the service, action, expected
 * completion date and payment method from intent extras under the companion's keys. The presenter
 * attached in initPresenter gets these values through the view getters, and a screen view is
 * tracked only for a scheduled freeze.
 */
package com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess

import app.core.FreezeContract
import app.core.FreezeState
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import org.joda.time.DateTime
import javax.inject.Inject

class SubscriptionStatusChangeSuccessActivity : BaseSuccessActivity<FreezeContract.FreezePresenterContract>(), FreezeContract.FreezeView {

    @Inject
    lateinit var mBuilder: ServiceBuilder

    /**
     * Intent extra keys; the launching code must store values under these exact names for the
     * getters to find them.
     */
    companion object {
        const val EXTRA_PRODUCT_DETAIL = "SubscriptionStatusChangeSuccessActivity.productDetail"
        const val EXTRA_ACTION = "SubscriptionStatusChangeSuccessActivity.subscription_status_action"
        const val EXTRA_EXPECTED_COMPLETION_DATE = "SubscriptionStatusChangeSuccessActivity.expectedCompletionDate"
        const val EXTRA_PAYMENT_METHOD_TYPE = "SubscriptionStatusChangeSuccessActivity.paymentMethodType"
    }

    /**
     * The visit comes before attachPresenter so that the injected mBuilder is set before it is
     * read.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitItem(this)
        mBuilder.attachPresenter(this)
    }

    /**
     * Other actions log nothing here, and a missing action extra makes the non-null cast throw.
     */
    override fun logScreenName() {
        val freezeAction = intent.getSerializableExtra(EXTRA_ACTION) as FreezeState
        if (freezeAction == FreezeState.SCHEDULE_FOR_FREEZE) {
            mLazyLoadAnalyticsUtil.get().trackScreen(this, "Subscription Freeze Service Confirm Success Screen", mPresenter.getEventParameters())
        }
    }

    /**
     * Required extra: if it is absent, the non-null cast throws instead of returning null.
     */
    override fun getService() = intent.getSerializableExtra(EXTRA_PRODUCT_DETAIL) as IService

    override fun getFreezeAction() = intent.getSerializableExtra(EXTRA_ACTION) as FreezeState

    /**
     * Nullable cast, so an absent date extra yields null instead of throwing.
     */
    override fun getExpectedCompletionDate(): DateTime? = intent.getSerializableExtra(EXTRA_EXPECTED_COMPLETION_DATE) as DateTime?

    override fun getPaymentMethod(): PaymentMethodType? = intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_TYPE) as PaymentMethodType?

}
