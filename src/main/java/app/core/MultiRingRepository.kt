package app.core

import android.content.Context
import com.meldalio.oneapp.service.data.entities.vas.ServiceCharacteristic
import com.meldalio.oneapp.service.data.entities.vas.VasService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.Single

/**
 * The multi-ring setting: the service's details (GET valueAddedServices/{id}/detail) hold it as
 * their one child service; a change is saved as that child (PUT v2/valueAddedServices/{id}).
 */
class MultiRingRepository(private val context: Context, private val component: ActivityComponent) {

    fun getService(serviceId: String): Single<VasService> =
            component.serviceRepository.apiInterface.getValueAddedService(serviceId).map { it.services.first() }

    fun save(serviceId: String, service: VasService, state: String, number: String?): Single<ValueAddedServices> {
        val changed = VasService()
        changed.id = service.id
        changed.name = service.name
        changed.state = state
        changed.serviceCharacteristics = if (number == null) service.serviceCharacteristics
                else listOf(ServiceCharacteristic(SECONDARY_NUMBER, number))
        return component.serviceRepository.apiInterface.updateParentVas(serviceId, ValueAddedServices(listOf(changed)))
    }

    /** The back end's message of a failure, or the screen's default text. */
    fun errorMessage(error: Throwable): String =
            com.meldalio.oneapp.core.api.exception.RetrofitException.from(error).error?.message
                    ?: context.getString(R.string.service__self_care__multi_ring__error_default)

    fun invalidNumber(): String = context.getString(R.string.service__self_care__multi_ring__error_number)

    companion object {
        const val SECONDARY_NUMBER = "secondaryPhoneNum"
    }
}
