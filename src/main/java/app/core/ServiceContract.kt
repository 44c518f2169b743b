/*
 * Declares the roles for the services list. The view shows services, loading and errors, and
 * exposes a stream of service data. The presenter reacts to selection, list changes and retry, and
 * the callback handles back and error events.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

/**
 * Contract for the list of services
 */
class ServiceContract {
    companion object
    
    interface ServiceView : BaseActionsView {
        fun showServices(services: List<IService>)
        fun observeServices(): DataStream<StreamData<List<IService>>>
        fun showLoading()
        fun showError(message: String?)
        fun hideLoading()
    }
    
    interface ServicePresenter : BasePresenterView<ServiceView> {
        fun onServiceSelected(service: ListItem<*>?)
        fun onServicesChanged(services: MutableList<ListItem<*>>?)
        fun retry()
        fun observeServices()
        fun showLoading(): MutableList<out IService>?
        fun hideLoading()
    }
    
    /**
     * Adds no members to BaseInteractor.
     */
    interface ServiceRouter : BaseInteractor<ServiceView> {
    }
    
    interface ServiceCallback : BaseView {
        fun onBackPressed()
        fun onError(message: String)
    }
}
