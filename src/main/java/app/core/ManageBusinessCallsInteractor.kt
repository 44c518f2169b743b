package app.core

import com.meldalio.oneapp.service.data.entities.vas.VasService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.Single

/**
 * A business-calls service's configurations: read with the service's details
 * (GET valueAddedServices/{id}/detail), saved as its children (PUT v2/valueAddedServices/{id}).
 */
class ManageBusinessCallsInteractor(private val repository: AddonsRepository) {

    fun getConfigurations(vasId: String): Single<List<VasService>> =
            repository.apiInterface.getValueAddedService(vasId).map { it.services }

    fun saveConfigurations(vasId: String, services: List<VasService>): Single<ValueAddedServices> =
            repository.apiInterface.updateParentVas(vasId, ValueAddedServices(services))
}
