/*
 * Holds the contracts for changing a device's category. The listener receives success, error,
 * done, category-change and retry callbacks. The interactor takes the gateway id, device id, MAC,
 * new category and resource type needed to send a change. The view supplies the device's details,
 * attributes and editability, and shows loading. Its category is nullable in both
 * setDeviceCategory and getDeviceCategory, so a device may have none.
 */
package app.core

import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory

class DeviceCategoryContracts {

    companion object

    interface DeviceCategoryViewListener : MvpPresenter {

        fun onSuccess()
        fun onError(error: Throwable)
        fun onDone()
        fun onCategoryChanged(deviceMac: String, category: DeviceCategory)

        /** Sends the rename again after a failure. */
        fun retry()

    }

    interface DeviceCategoryPresenter : BaseInteractor<DeviceCategoryViewListener> {

        fun changeDeviceCategory(gatewayId: String, deviceId: String, deviceMac: String, deviceCategory: DeviceCategory,
                                 resource: ResourceType)
    }

    interface DeviceCategoryView : MvpView<DeviceCategoryViewListener> {

        fun onRetry()
        fun setDeviceCategory(deviceModel: String, category: DeviceCategory?)
        fun showLoading()
        /**
         * Unlike the name and MAC getters, this one is non-null, so an implementation must always
         * be able to return an id.
         */
        fun getDeviceId(): String
        fun getDeviceModels(): ErrorDialog
        fun getDeviceCategory(): DeviceCategory?
        fun getDeviceAttributes(): HashMap<String, String>?
        fun getTransactionInfo(): FormButton?
        fun getDevice(): Device?
        fun getDeviceName(): String?
        fun getMacAddress(): String?
        fun isEditable(): Boolean

    }
}
