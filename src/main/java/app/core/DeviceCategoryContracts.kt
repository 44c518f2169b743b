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
        /**
         * The changed category is reported against the device's MAC address, not its id.
         */
        fun onCategoryChanged(deviceMac: String, category: DeviceCategory)

    }

    /**
     * Reports the outcome of changeDeviceCategory to DeviceCategoryViewListener.
     */
    interface DeviceCategoryPresenter : BaseInteractor<DeviceCategoryViewListener> {

        fun changeDeviceCategory(gatewayId: String, deviceId: String, deviceMac: String, deviceCategory: DeviceCategory,
                                 resource: ResourceType)
    }

    interface DeviceCategoryView : MvpView<DeviceCategoryViewListener> {

        fun onRetry()
        fun setDeviceCategory(deviceModel: String, category: DeviceCategory)
        fun showLoading()
        /**
         * Non-null, unlike the nullable device fields below, so it is always available to the
         * view.
         */
        val deviceId: String
        val deviceModels: ErrorDialog
        val deviceCategory: DeviceCategory?
        val deviceAttributes: HashMap<String, String>?
        val transactionInfo: FormButton?
        val device: Device?
        val deviceName: String?
        val macAddress: String?
        val isEditable: Boolean

    }
}
