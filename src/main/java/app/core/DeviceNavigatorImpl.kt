/*
 * Implements the device navigator on top of BaseRouter and gets every screen from
 * IHomeGatewayBuilder. Time rule details and host details are launched as activities from the
 * stored context. Apply time rule and edit device are shown as bottom sheets through
 * mFragmentCallback.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.data.response.Device

class DeviceNavigatorImpl(
    private val context: Context,
    private val homeGatewayBuilder: IHomeGatewayBuilder
) : BaseRouter(context), DeviceContracts.DeviceNavigator {

    override fun openTimeRuleDetails(
        homeId: String,
        deviceId: String,
        deviceName: String,
        analyticsData: HashMap<String, String>?
    ) {
        // Both activity intents are built with the same trailing false argument and started
        // directly, with no result expected.
        context.startActivity(
            homeGatewayBuilder.provideTimeRuleDetailActivityIntent(
                context,
                homeId,
                deviceId,
                deviceName,
                analyticsData, false
            )
        )
    }

    override fun openHostDetails(
        homeId: String,
        deviceId: String,
        deviceName: String,
        analyticsData: HashMap<String, String>
    ) {
        context.startActivity(
            homeGatewayBuilder.provideHostDetailsActivity(
                context,
                homeId,
                deviceId,
                deviceName,
                analyticsData, false
            )
        )
    }

    override fun openApplyTimeRule(
        homeId: String,
        deviceId: String,
        analyticsData: HashMap<String, String>,
        device : Device
    ) {
        // The screen height in pixels, read from mContext's display metrics, is passed to
        // openBottomSheetFragment together with the fragment.
        val screenHeightPx = mContext.resources.displayMetrics.heightPixels
        // The !! throws NullPointerException if the builder returns no fragment, so nothing is
        // opened in that case.
        mFragmentCallback.openBottomSheetFragment(
            homeGatewayBuilder.provideApplyTimeRuleFragment(
                context,
                homeId,
                deviceId,
                analyticsData,
                device
            )!!, screenHeightPx
        )
    }

    override fun openEditDevice(
        device: Device?,
        homeId: String?,
        deviceId: String?,
        analyticsData: HashMap<String, String>?,
        isFromHomeSettings: Boolean
    ) {
        // The full-height sheet needs no height argument. The same !! rule applies, and the
        // nullable arguments go through unchanged.
        mFragmentCallback.openFullBottomSheetFragment(
            homeGatewayBuilder.provideEditHostFragment(
                context,
                device,
                homeId,
                deviceId,
                analyticsData,
                isFromHomeSettings
            )!!
        )
    }

}
