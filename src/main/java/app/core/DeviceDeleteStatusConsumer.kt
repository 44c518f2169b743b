/*
 * Turns delete-status stream items into view and presenter updates. LOADING marks the keyed device
 * as being deleted. SUCCESS with data hands the response to the presenter. An error other than an
 * ignored transaction becomes a FAILED response that lists every selected id. In edit mode, a
 * success or failure analytics event is sent before the presenter is called, and a failure carries
 * the error message.
 */
package app.core

import app.core.DeviceListPresenter.Companion.trackEventWithError
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.DeleteDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Status
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.functions.Consumer

class DeviceDeleteStatusConsumer(val presenter: DeviceListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val statusData = t as StreamData
        Logger.log("##### Device delete status is ${statusData.status}")
        // A null status drops the item, and any status other than the three handled ones is
        // ignored.
        when (statusData.status ?: return) {
            StreamData.Status.LOADING -> presenter.getView().showDeletingDevice(statusData.key)
            // A SUCCESS item with null data does nothing.
            StreamData.Status.SUCCESS -> if (statusData.data != null) {
                if (presenter.getView().isEditing()) {
                    trackEventWithError(presenter,"HGW Device Management Device List Edit Success",null)
                }
                presenter.onDeleteResponse(statusData.data as DeleteDeviceResponse)
            }
            StreamData.Status.ERROR -> if (statusData.throwable !is IgnoreTransactionException) {
                if (presenter.getView().isEditing()) {
                    trackEventWithError(presenter,"HGW Device Management Device List Edit Failure",
                        presenter.getErrorMessage(statusData.throwable))
                }
                // The response wraps the presenter's live selection list, so onDeleteResponse
                // keeps every selected id selected, or reloads if none are selected.
                presenter.onDeleteResponse(DeleteDeviceResponse(Status.FAILED, presenter.getSelectedDeviceIds()))
            }
            else -> return
        }
    }
}
