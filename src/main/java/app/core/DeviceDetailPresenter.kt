/*
 * Turns device-detail requests into HgwDataManager calls for a bound DeviceDetailView2. Loading
 * runs one Rx chain that validates the device, applies the bound layer's deviceComposer and hands
 * the result to showDevice. The block, unblock, pause, resume and remove actions forward straight
 * to the service and return nothing.
 */
package app.core

import app.core.muy
import app.core.neh

/**
 * Interactor for home device details,
 * handles the network communication
 */
class DeviceDetailPresenter(
    private val homeGatewayService: HgwDataManager
) : AbstractInteractor<DeviceContracts.DeviceDetailView2>(), DeviceContracts.DeviceActionsPresenter {


    override fun refreshDeviceDetail(homeId: String, deviceId: String) {
        // Refresh has no separate path; it repeats the full load.
        loadDeviceDetail(homeId, deviceId)
    }

    override fun loadDeviceDetail(homeId: String, deviceId: String) {
        // A request failure is logged by both ErrorLogger and RequestErrorLogger, and a
        // DeviceValidator failure only by the second. ThrowableLogger then logs whatever error
        // reaches the subscriber.
        homeGatewayService.getHomeDeviceDetail(homeId, deviceId, 60)
            .doOnError(ErrorLogger)
            .map(DeviceValidator())
            .doOnError(RequestErrorLogger)
            .compose(mPresenter.deviceComposer)
            .subscribeOn(neh.ˊ())
            .observeOn(muy.ˏ())
            .subscribe({
                mPresenter.showDevice(it)
            }, ThrowableLogger)
    }

    override fun pauseInternet(homeId: String, deviceId: String, ruleId: String) {
        homeGatewayService.pauseDeviceInternet(homeId, deviceId, ruleId)
    }

    override fun resumeInternet(homeId: String, deviceId: String, ruleId: String, ruleType: String) {
        homeGatewayService.resumeDeviceInternet(homeId, deviceId, ruleId, ruleType)
    }

    override fun blockDevice(homeId: String, deviceId: String, ruleId: String) {
        homeGatewayService.blockDevice(homeId, deviceId, ruleId)
    }

    override fun unblockDevice(homeId: String, deviceId: String, ruleId: String, ruleType: String) {
        homeGatewayService.unBlockDevice(homeId, deviceId, ruleId, ruleType)
    }

    override fun removeDevice(homeId: String, deviceId: String, ruleId: String) {
        val devicesList = arrayListOf(deviceId)
        homeGatewayService.removeHomeDevices(homeId, devicesList, mutableListOf(ruleId))
    }

}
