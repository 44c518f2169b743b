/*
 * Declares the view, presenter, interactor and router interfaces of the service payment screen.
 * The view supplies the service id that the presenter reads. The presenter receives the loaded
 * service and decides whether paying is enabled, and the router opens the service details.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

class ServicePaymentContract {

    companion object

    interface DeviceDetailsView : BasePresenterView<Presenter> {
        val serviceId: String
        fun showService(service: IService)
        fun showLoading()
        fun setPayEnabled(enable: Boolean)
    }

    interface Presenter : BaseActionsView {
        fun onServiceLoaded(service: IService)
        fun getAssetLabel(serviceId: String): String?
        val serviceId: String
        fun openServiceDetails()
        fun loadService(): NetworkErrorComposer<IService>
    }

    interface Interactor : BaseInteractor<Presenter>

    interface Router : BaseView {
        fun navigateToServiceDetails(service: IService?)
    }
}
