package app.core

import com.meldalio.oneapp.service.data.entities.vas.ServiceStateRule
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.Single

/**
 * A business-calls configuration's time rule: saved with PUT valueAddedServices/{serviceId}/rule,
 * answered with the business-calls service's configurations.
 */
class ServiceRulesRepository(private val repository: AddonsRepository) {

    fun saveRule(serviceId: String, rule: ServiceStateRule): Single<ValueAddedServices> =
            repository.apiInterface.updateServiceRule(serviceId, rule)
}
