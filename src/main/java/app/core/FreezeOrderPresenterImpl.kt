/*
 * Handles the freeze confirmation screen. showProgress records the confirm click and submits a
 * SCHEDULE_FOR_FREEZE modification order, and hideProgress records the screen view. The
 * interactor's callbacks either record a failure or route to the result screen. Each analytics
 * call rebuilds its parameters from the view's current product.
 */
package app.core

import com.meldalio.oneapp.service.api.response.ProductOrderResponse
import com.meldalio.oneapp.service.api.request.ProductOrderRequest
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class FreezeOrderPresenterImpl (view: FreezeContracts.FreezeOrderView,
                                router: FreezeContracts.FreezeRouter,
                                interactor: FreezeContracts.FreezeOrderInteractor,
                                private val sidHasher: AssetService,
                                private val sidEncoder: AnalyticsConfig,
                                private val analytics : AnalyticsTracker) :
        BasePresenter<FreezeContracts.FreezeOrderView,
                FreezeContracts.FreezeRouter,
                FreezeContracts.FreezeOrderInteractor>(view, router, interactor),
        FreezeContracts.FreezeOrderPresenter {


    override fun showProgress() {
        //track
        analytics.track("subscription_freeze_service_confirm_clicked", createEventParameters())

        // The order carries a single action characteristic for SCHEDULE_FOR_FREEZE against the
        // product's id. The same state goes to the interactor so that the result screen receives
        // it.
        val characteristicList = ArrayList<ProductOrderRequest.Characteristic>()
        val actionCharacteristic = ProductOrderRequest.createActionCharacteristics(FreezeState.SCHEDULE_FOR_FREEZE)
        characteristicList.add(actionCharacteristic)
        val request = ProductOrderRequest.createModification(mView.getProduct().id,
                null,
                characteristicList)
        // Loading is turned on before the request starts and turned off again in showOrderResult.
        mView.setLoading(true)
        mInteractor.submitOrder(request, FreezeState.SCHEDULE_FOR_FREEZE)
    }

    override fun hideProgress() {
        //track
        analytics.trackScreen(this, "Subscription Freeze Service Confirm Screen", createEventParameters())

        mView.hideLoading()
    }

    override fun createEventParameters(): AnalyticsEvent {
        val params = AnalyticsEvent.create()
        // The sid is sent twice, once encoded by sidEncoder with the flag true and once hashed by
        // sidHasher, while category is always the fixed value Settings.
        params.setParam("sid", sidEncoder.encodeSid(mView.getProduct().id, true))
        params.setParam("sid_hash", sidHasher.hashSid(mView.getProduct().id))
        params.setParam("service", ServiceEnumMapper.toProductKey(mView.getProduct().category))
        params.setParam("segment", mView.getProduct().segment)
        params.setParam("plan_name", mView.getProduct().description)
        params.setParam("category", "Settings")
        return params
    }

    override fun createErrorComposer(): NetworkErrorComposer<ProductOrderResponse> {
        NetworkErrorComposerFactory.getInstance()
        return NetworkErrorComposerFactory.create<ProductOrderResponse>(mView.viewContext, null, Schedulers.io(), ErrorAction("Action.ResetHost"))
    }

    override fun showError(throwable: Throwable?) {
        //track
        val event = createEventParameters().setParam("error_message", throwable?.message)
        // Failures are only recorded here; error_message gets null when the throwable or its
        // message is null.
        analytics.track("subscription_freeze_service_confirm_failure", event)
    }

    override fun showOrderResult(response: ProductOrderResponse?, freezeState: FreezeState) {
        mView.setLoading(false)
        // A null response gives the router a null expected date.
        mRouter.openOrderResult(response?.expectedCompletionDate, mView.getProduct(), freezeState)
    }
}
