/*
 * Declares the contracts for the device detail screen as nested interfaces: a view
 * (HomeDetailsView), the layer it is bound to (DeviceDetailView2), a navigator, and an actions
 * interface that DeviceDetailPresenter implements. That implementation calls back into
 * DeviceDetailView2 through mPresenter. It reads deviceComposer and delivers results to
 * showDevice. The companion object is empty and adds no members.
 */
package app.core

import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.response.Device

class DeviceContracts {

    companion object

    interface DeviceDetailView2 : MvpPresenter {

        /**
         * Receives each device that loadDeviceDetail fetched and that passed both DeviceValidator
         * and deviceComposer.
         */
        fun showDevice(details: Device)

        fun showBlockedState()

        fun showPausedState()

        fun openDeviceSettings(modelId: String, id: String)

        fun showError()

        fun hideBlockedState()

        /**
         * The actions implementation passes this to compose() after validation, so whatever it
         * does to the device stream happens before showDevice is called.
         */
        val deviceComposer: StreamComposer<Device>

        fun showRemoveDialog()

        fun showDeviceInfo(device: Device)

        fun showToast(message: String)

        fun dismissDialog()

        fun navigateBack()

        fun showLoading()

        fun showEmptyState()

        fun hideLoading()

        fun hideEditButton()

        fun refreshDevice()
    }

    interface HomeDetailsView : MvpView<DeviceDetailView2> {

        /**
         * Takes a nullable device, unlike DeviceDetailView2.showDevice, so implementers must cope
         * with null.
         */
        fun showDevice(details: Device?)

        fun showMessage(messageRes: Int)

        fun setLoading(isLoading: Boolean)

        val homeId: String

        fun dismissDialog()

        val requestIdentifier: Identifier?

        val deviceId: String?

        val analyticsData: HashMap<String, String>?

        val deviceName: String

        val screenMode: ScreenId

        fun showRemoveDialog()

        fun showInternetPaused()

        fun showBlockButton()

        fun setBlockedState(blocked: Boolean)

        fun showErrorMessage(errorMessageId: Int)

        fun refreshView()

        fun refreshDevice()

        fun showUnblockButton()

        fun showRemoveButton()

        fun showEditScreen()

        fun setPausedState(isPaused: Boolean)

        fun navigateBack()

        fun showDeviceDetails()

        fun isEditMode() : Boolean

        fun hideInternetPaused()

        fun showEmptyState()

        fun showLoading()

        fun hideLoading()
    }

    interface DeviceNavigator : MvpRouter {

        /**
         * analyticsData is nullable only here and in openEditDevice; openHostDetails and
         * openApplyTimeRule require a map.
         */
        fun openTimeRuleDetails(
            homeId: String,
            deviceId: String,
            deviceName: String,
            analyticsData: HashMap<String, String>?
        )

        fun openHostDetails(
            homeId: String,
            deviceId: String,
            deviceName: String,
            analyticsData: HashMap<String, String>
        )

        fun openApplyTimeRule(
            homeId: String,
            deviceId: String,
            analyticsData: HashMap<String, String>,
            device: Device
        )

        fun openEditDevice(
            device: Device?,
            homeId: String?,
            deviceId: String?,
            analyticsData: HashMap<String, String>?,
            isFromHomeSettings: Boolean
        )
    }

    /**
     * Only the two load methods deliver anything back to the bound DeviceDetailView2. In
     * DeviceDetailPresenter, block, unblock, remove, pause and resume just forward to the service.
     */
    interface DeviceActionsPresenter : BaseInteractor<DeviceDetailView2> {

        fun blockDevice(homeId: String, deviceId: String, ruleId: String)

        /**
         * Unblock and resume take a ruleType besides ruleId, which block and pause do not.
         */
        fun unblockDevice(homeId: String, deviceId: String, ruleId: String, ruleType: String)

        fun removeDevice(homeId: String, deviceId: String, ruleId: String)

        fun pauseInternet(homeId: String, deviceId: String, ruleId: String)

        fun resumeInternet(homeId: String, deviceId: String, ruleId: String, ruleType: String)

        fun loadDeviceDetail(homeId: String, deviceId: String)

        fun refreshDeviceDetail(homeId: String, deviceId: String)
    }
}
