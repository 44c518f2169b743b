package app.core

import com.meldalio.oneapp.service.data.entities.vas.VasService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.Single

/**
 * A call forwarding service's forwardings: read with the service's details
 * (GET valueAddedServices/{id}/detail), saved as the parent service's children
 * (PUT v2/valueAddedServices/{parentVasId}).
 */
class CallForwardingRepository(private val repository: AddonsRepository) {

    fun getForwardings(vasId: String): Single<List<VasService>> =
            repository.apiInterface.getValueAddedService(vasId).map { it.services }

    fun saveForwardings(vasId: String, services: List<VasService>): Single<ValueAddedServices> =
            repository.apiInterface.updateParentVas(vasId, ValueAddedServices(services))
}
