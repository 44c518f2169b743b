/*
 * Reads and saves a service's shared-data settings by delegating to the API interface held by the
 * AddonsRepository; both calls return a Single of SharedDataDetail.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService
import io.reactivex.Single

/**
 * The shared data of a service: read (GET manageServices/v2/manageSharedData/{id}) and saved
 * (POST manageServices/v2/updateSharedData/{id}).
 */
class SharedDataRepository(private val repository: AddonsRepository) {

    fun getSharedData(serviceId: String): Single<SharedDataDetail> =
            repository.apiInterface.getSharedDataDetail(serviceId)

    /**
     * The VasService list is wrapped in one ValueAddedServices body, and the service ID selects
     * which service is updated.
     */
    fun saveSharedData(serviceId: String, services: List<VasService>): Single<SharedDataDetail> =
            repository.apiInterface.updateSharedData(serviceId, ValueAddedServices(services))
}
