/*
 * Passes a device through unchanged unless it is blocked or paused with a null or empty ruleId. In
 * that case it throws IllegalArgumentException, which map in loadDeviceDetail turns into a stream
 * error.
 */
package app.core

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import io.reactivex.functions.Function

class DeviceValidator : Function<Device, Device> {
    override fun apply(device: Device): Device {
        if (device.isItBlocked() && device.ruleId.isNullOrEmpty()) {
            throw IllegalArgumentException("blocked ruleId cannot be null")
        }
        if (device.isItPaused() && device.ruleId.isNullOrEmpty()) {
            throw IllegalArgumentException("paused ruleId cannot be null")
        }
        return device
    }
}
