/*
 * Turns one shared-with row's view state into a VasService: the identity comes from the service
 * given to setService, the state and limit from the view at call time.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService
import com.meldalio.oneapp.service.data.entities.vas.ServiceCharacteristic
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

/** One shared-with row: its service's setting as the row stands (on with its limit, or off). */
class SharedWithServicePresenter(view: SharedWithServiceContract.View)
    : BasePresenter<SharedWithServiceContract.View, MvpRouter, BaseInteractor<*>>(view, null, null),
        SharedWithServiceContract.Presenter {

    private var service: SharedWithService? = null

    override fun setService(service: SharedWithService) {
        this.service = service
    }

    override fun getVasService(): VasService {
        val setting = VasService()
        // Before setService is called, id and name stay null.
        setting.id = service?.id
        setting.name = service?.name
        setting.state = if (mView.isChecked()) "active" else "inactive"
        val limit = mView.getSelectedValue()
        // A chosen limit becomes one characteristic named "limit", e.g. "500" gives [limit=500];
        // null gives an empty list.
        setting.serviceCharacteristics = if (limit != null) listOf(ServiceCharacteristic(LIMIT, limit)) else emptyList()
        return setting
    }

    companion object {
        const val LIMIT = "limit"
    }
}
