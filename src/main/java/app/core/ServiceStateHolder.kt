/*
 * Exposes a service's name, active state and notification, along with the controller that handles
 * it and a way to set its state.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification
import com.meldalio.oneapp.serviceinterface.data.ServiceState

interface ServiceStateHolder {
    val isActive: Boolean
    val serviceName: String
    val serviceHandler : HgwServiceController
    fun setServiceState(serviceState: ServiceState)
    val serviceNotification: IServiceNotification
}
