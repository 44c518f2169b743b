/*
 * Declares the freeze screen's view, presenter and router interfaces. The view supplies the
 * service, the freeze action, the payment method and an optional completion date; the presenter
 * also builds analytics, and the router goes home.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import org.joda.time.DateTime

class FreezeContract {

    interface FreezeView : InputContracts.InputView<FreezePresenterContract> {

        fun getService(): IService
        fun getFreezeAction(): FreezeState
        fun getPaymentMethod(): PaymentMethodType?
        fun getExpectedCompletionDate(): DateTime?
    }

    interface FreezePresenterContract : InputContracts.InputPresenter {
        fun getEventParameters(): AnalyticsEvent
    }

    interface FreezeRouterContract : ScreenRouter {
        fun navigateHome()
    }

}
