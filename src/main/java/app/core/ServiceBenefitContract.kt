/*
 * Declares the view, router and presenter interfaces for a single benefit detail screen. The view
 * supplies the product id, the benefit item and the service name, and the presenter shows either
 * the detail or an error.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class ServiceBenefitContract {

    interface View : MvpView<ServiceBenefitContract.Presenter> {
        fun getProductId(): String

        fun getBenefitItem(): IBenefitItem

        fun getServiceName(): String
    }

    interface Router : MvpRouter

    interface Presenter : MvpPresenter {
        fun showBenefitDetail(item: IBenefitItem)

        fun showError(msg: String)
    }
}
