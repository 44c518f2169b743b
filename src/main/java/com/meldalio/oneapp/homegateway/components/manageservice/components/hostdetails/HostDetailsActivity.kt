/*
 * Shows one home-gateway device and lets the user rename it, pause or resume its internet, block
 * or unblock it, forget it, whitelist it and manage its time rules. The presenter is built in
 * initPresenter and pushes a Device into showDevice, which stores it in mDevice, derives
 * internetState and blockState, and fills every section. Taps go back to the presenter, which
 * answers through confirm dialogs, progress calls (state 1), completion callbacks such as
 * onInternetPaused or onDeviceBlocked, and failure messages. Home, host and product ids all come
 * from intent extras. mDevice must be set by showDevice before any callback that reads it.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.AlertDisplay
import app.core.ApplicationComponent
import app.core.ConfirmDialog
import androidx.core.content.ContextCompat
import app.core.DeviceUiUtils
import app.core.HgwDataManager
import app.core.HostDetailsContract
import javax.inject.Inject
import app.core.PresenterComponentBuilder
import app.core.R
import app.core.ScreenId
import app.core.ServiceLocator
import app.core.TextViewUtils
import app.core.ThrottledClickListener
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppSwitch
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.ConnectedDeviceItemView
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView
import com.meldalio.oneapp.homegatewayinterface.base.BaseHgwActivity
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.Strength
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import java.util.HashMap

/**
 * Implements the presenter's view contract, and EditHostFragment.RenameListener so that a rename
 * result comes back through onRename.
 */
class HostDetailsActivity : BaseHgwActivity<HostDetailsContract.Presenter>(), HostDetailsContract.View, EditHostFragment.RenameListener {

    /**
     * Injected by the inject(this) call in initPresenter, and used right after it there to build
     * the presenter for this view.
     */
    @Inject
    lateinit var mBuilder: PresenterComponentBuilder

    /**
     * Supplies the homes map for the toolbar name, and receives whitelist add and remove calls
     * straight from the switch listener in showDevice, rather than through the presenter.
     */
    @Inject
    lateinit var mHgwDataManager: HgwDataManager

    /**
     * Holds the per-home permission checks, keyed by getHomeId(), that decide which action rows
     * are visible.
     */
    @Inject
    lateinit var mHgwDashboardDisplayManager: IHgwDashboardDisplayManager

    /**
     * Set first in showDevice. onRename, the dialogs, onDeviceBlocked and the progress branches of
     * applyInternetStatus and applyBlockStatus all read it, so calling them before showDevice
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mDevice: Device
    // 2: internet active, 3: internet paused, any other value: change in progress
    private var internetState: Int = -1
    // 2: device not blocked, 3: device blocked, any other value: change in progress
    private var blockState: Int = -1

    /**
     * The `!!` on the homes lookup throws if the home id from the intent is not a key in
     * mHgwDataManager.homes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (getToolbar() as ServiceDetailsToolbar).setupContactDetails(
                DeviceUiUtils.createContactDetails(mHgwDataManager.homes[getHomeId()]!!.name))

        // The retry button sits in the error container that setErrorVisible(true) shows; it hands
        // the retry to the presenter.
        findViewById<AppButton>(R.id.button_retry).setOnClickListener { mPresenter.retry() }
    }

    override fun setView() {
        // Inflates the single layout that every findViewById in this class looks up.
        setContentView(R.layout.fragment_host_details)
    }

    /**
     * Can run more than once, for example after a retry, so each list is cleared with
     * removeAllViews before its rows are added again.
     */
    override fun showDevice(device: Device) {
        //assign device to mDevice
        mDevice = device

        // mDevice has already been assigned because updateDeviceHeader and the progress branches
        // read mDevice rather than the parameter; this call shows the content container and hides
        // the error container.
        setErrorVisible(false)

        // States are derived before setupPauseToggle and applyBlockStatus, which render them.
        // Example: a blocked device that is not paused gives blockState 3 and internetState 2.
        blockState = if (device.isItBlocked()) 3 else 2
        internetState = if (!device.isItPaused()) 2 else 3
        updateConnectionDetails(device)

        updateDeviceHeader(device)
        updateTimeRules(device)
        //setup device connected devices
        if (device.deviceType != ResourceType.USER_DEVICE) {
            // Reached for every device type except USER_DEVICE; for USER_DEVICE this section's
            // visibility is left as the layout sets it.
            findViewById<TextView>(R.id.text_connected_devices_header).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.container_connected_devices).visibility = View.VISIBLE
            val connectedDevices = device.connectedDevices
            // With a null or empty list, the header count reads "0" and the empty-state text is
            // shown.
            if (connectedDevices.isNullOrEmpty()) {
                findViewById<TextView>(R.id.text_no_connected_devices).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_connected_devices_header).text =
                        mLanguageService.getString(R.string.connected_devices_header, "0")
            } else {
                findViewById<LinearLayout>(R.id.list_connected_devices).visibility = View.VISIBLE
                // Clears rows from an earlier showDevice call so that devices are not listed
                // twice.
                findViewById<LinearLayout>(R.id.list_connected_devices).removeAllViews()
                findViewById<TextView>(R.id.text_connected_devices_header).text =
                        mLanguageService.getString(R.string.connected_devices_header, connectedDevices.size)
                // The third argument is true only for the final row. Example: with 3 devices only
                // index 2 gets true.
                for ((index, currentDevice) in connectedDevices.withIndex()) {
                    val connectedDeviceItemView: ConnectedDeviceItemView =
                        ConnectedDeviceItemView(this, currentDevice, index == connectedDevices.size - 1)
                    findViewById<LinearLayout>(R.id.list_connected_devices).addView(connectedDeviceItemView as View)

                    connectedDeviceItemView.setOnClickListener {
                        // Tapping a connected row passes that connected device to
                        // showDeviceInfo.
                        mPresenter.showDeviceInfo(currentDevice)
                    }
                }
            }
        }

        // Mesh devices get the mesh edit label and are gated by canEditMeshName; other devices are
        // gated by canEditDeviceName.
        if (device.isItMesh()) {
            findViewById<TextView>(R.id.edit_device_label).text = mLanguageService.getString(R.string.edit_mesh_label)
            findViewById<LinearLayout>(R.id.edit_device_container).visibility =
                    if (mHgwDashboardDisplayManager.canEditMeshName(getHomeId())) View.VISIBLE else View.GONE
        } else {
            findViewById<LinearLayout>(R.id.edit_device_container).visibility =
                    if (mHgwDashboardDisplayManager.canEditDeviceName(getHomeId())) View.VISIBLE else View.GONE
        }

        // The edit request goes to the presenter; a finished rename arrives back in onRename.
        findViewById<LinearLayout>(R.id.edit_device_container).setOnClickListener(ThrottledClickListener {
            mPresenter.editDevice()
        })

        //setup button to pause/resume internet
        setupPauseToggle(device)

        //setup Forget this device button
        setupForgetDevice(device)

        //setup Device Block State
        findViewById<LinearLayout>(R.id.block_device_container).visibility =
                if (!device.isItMesh() && mHgwDashboardDisplayManager.canBlockDevice(getHomeId()) &&
                        device.allowBlocking ?: true)
                    // The block row needs a non-mesh device, the block permission, and
                    // allowBlocking true or null, since the elvis operator treats a missing flag
                    // as allowed.
                    View.VISIBLE else View.GONE

        // Renders the blockState derived above as either the block or the unblock action.
        applyBlockStatus(blockState)

        // The action follows the current blockState. While a change is in progress (for example
        // state 1 from showBlockProgress) neither branch matches, so a tap does nothing.
        findViewById<LinearLayout>(R.id.block_device_container).setOnClickListener(ThrottledClickListener {
            if (blockState == 2) {
                mPresenter.onBlockClicked()
            } else if (blockState == 3) {
                mPresenter.onUnblockClicked()
            }
        })

        // Whitelisting is hidden for mesh devices, for blocked devices and for homes without the
        // rule-whitelist permission.
        findViewById<RelativeLayout>(R.id.whitelist_device_container).visibility =
                if (device.isItMesh() || device.isItBlocked()
                    || !mHgwDashboardDisplayManager.canManageRuleWhitelist(getHomeId())) View.GONE else View.VISIBLE

        // The switch starts checked exactly when the device already carries a whitelist rule id.
        findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isChecked = device.whitelistRuleId != null
        findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).setPreventDefaultStateChange(false)
        // The branch depends on device.whitelistRuleId of the Device passed to this showDevice
        // call, not on isChecked, so the action is always the opposite of the last loaded state.
        // The host id extra is required (`!!`) and a missing name is sent as an empty string.
        findViewById<AppSwitch>(R.id.activate_whitelist_device_switch)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    if (device.whitelistRuleId != null) {//if previously whitelisted
                        // Removing needs the existing rule id, which is also sent with the
                        // analytics event.
                        mHgwDataManager.removeWhitelistDevice(
                            getHomeId(),
                            intent.getStringExtra("HostDetailsContract.Extras.Host")!!,
                            device.whitelistRuleId!!,
                            mDevice.name ?: ""
                        )
                        mPresenter.trackEvent("HGW Device Whitelisting Toggle Off", device.whitelistRuleId)
                    } else {//if not previously whitelisted
                        // Adding has no rule id yet, so the analytics event is sent with null.
                        mHgwDataManager.whitelistDevice(
                            getHomeId(),
                            intent.getStringExtra("HostDetailsContract.Extras.Host")!!,
                            mDevice.name ?: ""
                        )
                        mPresenter.trackEvent("HGW Device Whitelisting Toggle On", null)
                    }
                }
    }

    /**
     * The icon and title come from mDevice, and the status lines come from the parameter; every
     * caller passes mDevice or the device just stored in it. Non-mesh devices are checked in
     * priority order connected, blocked, paused, offline. Example: a device that is not connected
     * but is both blocked and paused shows the blocked text.
     */
    private fun updateDeviceHeader(device: Device) {
        findViewById<ImageView>(R.id.image_hgw_icon).setImageResource(DeviceUiUtils.getDeviceIcon(mDevice))
        if (mDevice.name != null) {
            findViewById<TextView>(R.id.text_title).setText(mDevice.name)
        } else {
            findViewById<TextView>(R.id.text_title).setText(mLanguageService.getString(R.string.unnamed_device))
        }

        if (device.isItMesh()) {//mesh device
            findViewById<TextView>(R.id.text_connection_status).setText(mLanguageService.getString(R.string.mesh_device_status))

            // setTextAppearance(int) exists only from API 23 (M), so older devices use the
            // overload that takes a Context. The same split repeats below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<TextView>(R.id.text_connection_status).setTextAppearance(R.style.TextStatusActive);
            } else {
                findViewById<TextView>(R.id.text_connection_status)
                        .setTextAppearance(findViewById<TextView>(R.id.text_connection_status).getContext(), R.style.TextStatusActive);
            }
            // A disconnected mesh device keeps the mesh status label, adds a disconnected line,
            // dims only the icon to 0.4, and shows the last connection time when one is known.
            if (device.isItDisconnected()) {
                findViewById<TextView>(R.id.text_mesh_connection_status).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_mesh_connection_status).text = mLanguageService.getString(R.string.mesh_disconnected)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<TextView>(R.id.text_mesh_connection_status).setTextAppearance(R.style.TextStatusInactive);
                } else {
                    findViewById<TextView>(R.id.text_mesh_connection_status)
                            .setTextAppearance(findViewById<TextView>(R.id.text_mesh_connection_status).getContext(), R.style.TextStatusInactive);
                }
                // A dimmed icon with the title at full alpha marks the device as unreachable but
                // still listed.
                findViewById<ImageView>(R.id.image_hgw_icon).setAlpha(0.4f)
                findViewById<TextView>(R.id.text_title)
                        .setAlpha(1.0f)

                // When lastConnectedTime is null, text_last_connected is left with whatever it
                // already held.
                device.lastConnectedTime?.let {
                    TextViewUtils.setText(
                        findViewById<TextView>(R.id.text_last_connected),
                        mLanguageService.getString(R.string.last_connected, DeviceUiUtils.formatLastConnected(mLanguageService, it.toLong()))
                    )
                }
            } else {
                // A connected mesh device shows a signal-strength badge in place of a
                // last-connected line.
                updateConnectionStrength(device)
            }
        } else {
            // Connected wins over every other state: the status text shows the connection type at
            // full opacity in a normal typeface.
            if (device.isItConnected()) {
                findViewById<TextView>(R.id.text_connection_status).text =
                        DeviceUiUtils.getConnectionTypeText(mLanguageService, device.connectionType)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<TextView>(R.id.text_connection_status).setTextAppearance(R.style.TextStatusActive);
                } else {
                    findViewById<TextView>(R.id.text_connection_status)
                            .setTextAppearance(findViewById<TextView>(R.id.text_connection_status).getContext(), R.style.TextStatusActive);
                }
                findViewById<ImageView>(R.id.image_hgw_icon).setAlpha(1.0f)
                findViewById<TextView>(R.id.text_title).setAlpha(1.0f)
                // Only this branch resets the typeface to normal.
                findViewById<TextView>(R.id.text_connection_status).setTypeface(null, Typeface.NORMAL)
            } else if (device.isItBlocked()) {
                // Blocked dims both icon and title to 0.4, yet applies the active text style.
                findViewById<TextView>(R.id.text_connection_status).setText(mLanguageService.getString(R.string.status_blocked))
                findViewById<ImageView>(R.id.image_hgw_icon).setAlpha(0.4f)
                findViewById<TextView>(R.id.text_title).setAlpha(0.4f)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<TextView>(R.id.text_connection_status).setTextAppearance(R.style.TextStatusActive);
                } else {
                    findViewById<TextView>(R.id.text_connection_status)
                            .setTextAppearance(findViewById<TextView>(R.id.text_connection_status).getContext(), R.style.TextStatusActive);
                }
            } else if (device.isItPaused()) {
                // Paused keeps icon and title fully opaque and applies the inactive style.
                findViewById<TextView>(R.id.text_connection_status).setText(mLanguageService.getString(R.string.status_paused))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<TextView>(R.id.text_connection_status).setTextAppearance(R.style.TextStatusInactive);
                } else {
                    findViewById<TextView>(R.id.text_connection_status)
                            .setTextAppearance(findViewById<TextView>(R.id.text_connection_status).getContext(), R.style.TextStatusInactive);
                }

                findViewById<ImageView>(R.id.image_hgw_icon).setAlpha(1.0f)
                findViewById<TextView>(R.id.text_title).setAlpha(1.0f)
            } else {
                // Any other non-mesh state is shown as offline, with a dimmed icon and, when
                // known, the last connection time.
                findViewById<TextView>(R.id.text_connection_status).setText(mLanguageService.getString(R.string.status_offline))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<TextView>(R.id.text_connection_status).setTextAppearance(R.style.TextStatusInactive);
                } else {
                    findViewById<TextView>(R.id.text_connection_status)
                            .setTextAppearance(findViewById<TextView>(R.id.text_connection_status).getContext(), R.style.TextStatusInactive);
                }

                findViewById<ImageView>(R.id.image_hgw_icon).setAlpha(0.4f)
                findViewById<TextView>(R.id.text_title).setAlpha(1.0f)

                device.lastConnectedTime?.let {
                    TextViewUtils.setText(
                        findViewById<TextView>(R.id.text_last_connected),
                        mLanguageService.getString(R.string.last_connected, DeviceUiUtils.formatLastConnected(mLanguageService, it.toLong()))
                    )
                }
            }
        }

    }

    /**
     * Hides the whole details section when the device is blocked or has no connectionDetail.
     * Otherwise each address row is hidden on its own when its value is null or empty.
     */
    private fun updateConnectionDetails(device: Device) {
        if (device.isItBlocked()) {
            findViewById<TextView>(R.id.text_connection_details_header).visibility = View.GONE
            findViewById<LinearLayout>(R.id.container_connection_details).visibility = View.GONE
            // Returns early so that a blocked device never has its addresses filled in.
            return
        } else {
            findViewById<TextView>(R.id.text_connection_details_header).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.container_connection_details).visibility = View.VISIBLE
        }
        val connectionDetail = device.connectionDetail
        if (connectionDetail != null) {
            // The text is assigned even when the row is hidden; only visibility depends on the
            // value.
            findViewById<LinearLayout>(R.id.container_mac_address).visibility =
                    if (connectionDetail.getMac().isNullOrEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.text_mac_address).text = connectionDetail.getMac()
            findViewById<LinearLayout>(R.id.container_ip4Address).visibility =
                    if (connectionDetail.getIpv4().isNullOrEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.text_ip4Address).text = connectionDetail.getIpv4()
            findViewById<LinearLayout>(R.id.container_ipv6Address).visibility =
                    if (connectionDetail.getIpv6().isNullOrEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.text_ipv6Address).text = connectionDetail.getIpv6()
        } else {
            findViewById<TextView>(R.id.text_connection_details_header).visibility = View.GONE
            findViewById<LinearLayout>(R.id.container_connection_details).visibility = View.GONE
        }
    }

    /**
     * Forgetting is offered only for non-mesh devices that are disconnected. onDeviceBlocked calls
     * this again to recompute that visibility.
     */
    private fun setupForgetDevice(device: Device) {
        findViewById<LinearLayout>(R.id.forget_device_container).visibility =
                if (!device.isItMesh() && device.isItDisconnected()) View.VISIBLE else View.GONE
        // The confirmation itself arrives later through showForgetDialog.
        findViewById<LinearLayout>(R.id.forget_device_container)
                .setOnClickListener(ThrottledClickListener {
                    mPresenter.onForgetDeviceClicked()
                })
    }

    /**
     * The pause row needs a non-mesh, non-blocked device and the internet-toggle permission. This
     * is also called from onDeviceBlocked, where the blocked device makes the row disappear.
     */
    private fun setupPauseToggle(device: Device) {
        findViewById<LinearLayout>(R.id.pause_device_container).visibility =
                if (!device.isItMesh() && !device.isItBlocked() && mHgwDashboardDisplayManager.canDeviceInternetBeToggled(
                        getHomeId())
                ) View.VISIBLE else View.GONE
        // Redraws the row from the current internetState without changing it.
        applyInternetStatus(internetState)

        findViewById<LinearLayout>(R.id.pause_device_container).setOnClickListener(ThrottledClickListener {
            // Like the block row, a tap is ignored while internetState holds a progress value.
            if (internetState == 2) {
                mPresenter.onPauseClicked()
            } else if (internetState == 3) {
                mPresenter.onResumeClicked()
            }
        })
    }

    /**
     * Maps the strength to a badge text and background. POOR and NO also swap the device icon for
     * a warning icon and restyle its frame, while a null or unlisted strength hides the badge.
     */
    private fun updateConnectionStrength(device: Device) {
        findViewById<TextView>(R.id.text_connection_type).visibility = View.VISIBLE

        val strength = device.connectionStrength
        when (strength) {
            Strength.EXCELLENT -> {
                findViewById<TextView>(R.id.text_connection_type).text = mLanguageService.getString(R.string.signal_excellent)
                findViewById<TextView>(R.id.text_connection_type).setBackgroundResource(R.drawable.bg_signal_good)
            }

            Strength.STRONG -> {
                findViewById<TextView>(R.id.text_connection_type).text = mLanguageService.getString(R.string.signal_strong)
                findViewById<TextView>(R.id.text_connection_type).setBackgroundResource(R.drawable.bg_signal_good)
            }

            Strength.FAIR -> {
                findViewById<TextView>(R.id.text_connection_type).text = mLanguageService.getString(R.string.signal_fair)
                findViewById<TextView>(R.id.text_connection_type).setBackgroundResource(R.drawable.bg_signal_fair)
            }

            Strength.POOR -> {
                findViewById<TextView>(R.id.text_connection_type).text = mLanguageService.getString(R.string.signal_poor)
                findViewById<TextView>(R.id.text_connection_type).setBackgroundResource(R.drawable.bg_signal_poor)
                // Clearing backgroundTintList first keeps an inherited tint from recoloring the
                // poor-signal header drawable.
                findViewById<LinearLayout>(R.id.container_header).backgroundTintList = null
                findViewById<LinearLayout>(R.id.container_header).setBackgroundResource(R.drawable.bg_header_poor_signal)
                findViewById<ImageView>(R.id.image_hgw_icon).setImageResource(R.drawable.ic_weak_signal)
                findViewById<ImageView>(R.id.image_hgw_icon).setColorFilter(ContextCompat.getColor(this, R.color.color_warning_icon))
                findViewById<FrameLayout>(R.id.hgw_icon).setBackgroundResource(R.drawable.bg_hgw_icon_warning)
            }

            Strength.NO -> {
                findViewById<TextView>(R.id.text_connection_type).text = mLanguageService.getString(R.string.signal_none)
                findViewById<TextView>(R.id.text_connection_type).setBackgroundResource(R.drawable.bg_signal_none)
                findViewById<ImageView>(R.id.image_hgw_icon).setImageResource(R.drawable.ic_weak_signal)
                findViewById<ImageView>(R.id.image_hgw_icon).setColorFilter(ContextCompat.getColor(this, R.color.color_warning_icon))
                findViewById<FrameLayout>(R.id.hgw_icon).setBackgroundResource(R.drawable.bg_hgw_icon_warning)
                // SRC_IN replaces the colors of the frame's background drawable with the no-signal
                // color and keeps its shape.
                findViewById<FrameLayout>(R.id.hgw_icon).background
                    .setColorFilter(ContextCompat.getColor(this, R.color.color_no_signal_background), PorterDuff.Mode.SRC_IN)
            }

            else -> {
                // Covers a null strength and any value without its own branch.
                findViewById<TextView>(R.id.text_connection_type).visibility = View.GONE
            }
        }

    }

    /**
     * Stores the state, then renders it: 2 offers pause, 3 offers resume, and any other value
     * shows the spinner. The progress text relies on mDevice still holding the pre-change paused
     * flag. Example: showInternetProgress on an active device passes 1, and since isItPaused is
     * false the row reads "pausing" with the icon hidden.
     */
    private fun applyInternetStatus(state: Int) {
        internetState = state
        when (internetState) {
            2 -> {
                findViewById<ImageView>(R.id.ic_pause).setImageResource(R.drawable.ic_pause_internet)
                findViewById<TextView>(R.id.text_internet_status).text = mLanguageService.getString(R.string.pause_internet)
                findViewById<AppProgressBar>(R.id.progress_pause).visibility = View.GONE
                findViewById<ImageView>(R.id.ic_pause).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<ImageView>(R.id.ic_pause).setImageResource(R.drawable.ic_resume_internet)
                findViewById<TextView>(R.id.text_internet_status).text = mLanguageService.getString(R.string.resume_internet)
                findViewById<AppProgressBar>(R.id.progress_pause).visibility = View.GONE
                findViewById<ImageView>(R.id.ic_pause).visibility = View.VISIBLE
            }
            else -> { // change in progress
                // Not paused yet means the pending change must be a pause.
                if (!mDevice.isItPaused()) {
                    findViewById<TextView>(R.id.text_internet_status).text = mLanguageService.getString(R.string.pausing_internet)
                } else {
                    findViewById<TextView>(R.id.text_internet_status).text = mLanguageService.getString(R.string.resuming_internet)
                }
                findViewById<AppProgressBar>(R.id.progress_pause).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ic_pause).visibility = View.GONE
            }
        }
    }

    /**
     * The block counterpart of applyInternetStatus: 2 offers block, 3 offers unblock, and any
     * other value shows the block spinner.
     */
    private fun applyBlockStatus(state: Int) {
        blockState = state
        when (blockState) {
            2 -> {
                findViewById<ImageView>(R.id.ic_block).setImageResource(R.drawable.ic_block_device)
                findViewById<TextView>(R.id.text_block_status).text = mLanguageService.getString(R.string.block_device)
                findViewById<AppProgressBar>(R.id.progress_block).visibility = View.GONE
                findViewById<ImageView>(R.id.ic_block).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<ImageView>(R.id.ic_block).setImageResource(R.drawable.ic_unblock_device)
                findViewById<TextView>(R.id.text_block_status).text = mLanguageService.getString(R.string.unblock_device)
                findViewById<AppProgressBar>(R.id.progress_block).visibility = View.GONE
                findViewById<ImageView>(R.id.ic_block).visibility = View.VISIBLE
            }
            else -> { // change in progress
                // Example: with mDevice blocked and state 1, the row reads "unblocking".
                if (mDevice.isItBlocked()) {
                    findViewById<TextView>(R.id.text_block_status).text = mLanguageService.getString(R.string.unblocking_device)
                } else {
                    findViewById<TextView>(R.id.text_block_status).text = mLanguageService.getString(R.string.blocking_device)
                }
                findViewById<AppProgressBar>(R.id.progress_block).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ic_block).visibility = View.GONE
            }
        }
    }

    /**
     * Hidden for MESH_DEVICE type, for blocked devices and without the time-rule permission. An
     * empty or null list shows an empty-state link; otherwise each rule gets a row, followed by an
     * add row.
     */
    private fun updateTimeRules(device: Device) {
        if (device.deviceType == ResourceType.MESH_DEVICE || device.isItBlocked() ||
                !mHgwDashboardDisplayManager.canManageTimeRules(getHomeId())) {
            findViewById<TextView>(R.id.text_time_rules_header).visibility = View.GONE
            findViewById<LinearLayout>(R.id.container_time_rules).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.text_time_rules_header).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.container_time_rules).visibility = View.VISIBLE

            val linkedTimeRules = device.linkedTimeRules
            if (linkedTimeRules.isNullOrEmpty()) { // List is null or empty
                findViewById<TextView>(R.id.empty_rules_text).visibility = View.VISIBLE
                findViewById<TextView>(R.id.empty_rules_open_rule).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.list_time_rules).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.add_new_rule).visibility = View.GONE
                // In the empty state this link is the only way to add a rule, because the add row
                // is hidden.
                findViewById<TextView>(R.id.empty_rules_open_rule).setOnClickListener(ThrottledClickListener {
                    mPresenter.onAddTimeRuleClicked()
                })
            } else { //List Has Rules
                findViewById<TextView>(R.id.empty_rules_text).visibility = View.GONE
                findViewById<TextView>(R.id.empty_rules_open_rule).visibility = View.GONE
                findViewById<LinearLayout>(R.id.list_time_rules).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.add_new_rule).visibility = View.VISIBLE

                // Clears rows from an earlier call before the rules are rebuilt.
                findViewById<LinearLayout>(R.id.list_time_rules).removeAllViews()
                for (rule in device.linkedTimeRules!!) {
                    val timeRulesItemView = TimeRuleView(this, rule)
                    findViewById<LinearLayout>(R.id.list_time_rules).addView(timeRulesItemView as View)

                    timeRulesItemView.setOnClickListener {
                        // Opening a rule needs its id; the `!!` throws if a rule has none.
                        mPresenter.openTimeRule(rule.getId()!!)
                    }
                }
                findViewById<RelativeLayout>(R.id.add_new_rule).setOnClickListener(ThrottledClickListener {
                    mPresenter.onAddTimeRuleClicked()
                })
            }
        }
    }

    override fun getProductId(): String = intent.getStringExtra("HostDetailsContract.ProductId")

    /**
     * The same extra key supplies the host id to the whitelist calls in showDevice.
     */
    override fun getHostId(): String = intent.getStringExtra("HostDetailsContract.Extras.Host")

    /**
     * This id keys the homes lookup in onCreate and every permission check on
     * mHgwDashboardDisplayManager.
     */
    override fun getHomeId(): String = intent.getStringExtra("HostDetailsContract.Extras.DeviceServiceId")

    /**
     * Injection must come first, so that the lateinit mBuilder is set before build(this) uses it.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ApplicationComponent).inject(this)
        mBuilder.build(this)
    }

    /**
     * Returns false when the extra is absent.
     */
    override fun isFromSettings(): Boolean = intent.getBooleanExtra("HostDetailsContract.Extra.FromSettings", false)

    /**
     * The nullable cast yields null when the extra is absent.
     */
    override fun getScreenMode(): ScreenId? = intent.getSerializableExtra("EXTRA_FRAGMENT") as ScreenId?

    override fun getAnalyticsData(): HashMap<String, String>? =
            intent.getSerializableExtra("HostDetailsContract.ServiceCategory") as HashMap<String, String>?

    override fun getRequestIdentifier(): Identifier? {
        // Only the pause and resume identifiers are recognised. Example: an EXTRA_ACTION equal to
        // PAUSE_DEVICE_INTERNET.value returns that identifier, while any other string or a missing
        // extra returns null.
        val action = intent.getStringExtra("EXTRA_ACTION")
        action?.let {
            return when (it) {
                Identifier.PAUSE_DEVICE_INTERNET.value -> Identifier.PAUSE_DEVICE_INTERNET
                Identifier.RESUME_DEVICE_INTERNET.value -> Identifier.RESUME_DEVICE_INTERNET
                else -> null
            }
        } ?: return null
    }

    /**
     * Only the positive button starts the pause, through the presenter. The message names the
     * device, or uses an empty string when it has no name.
     */
    override fun showPauseDialog() {
        ConfirmDialog.Builder(viewContext).apply {
            alertText = mLanguageService.getString(R.string.pause_alert_button)
            positiveListener = View.OnClickListener {
                mPresenter.pauseInternet()
            }
            negativeText = mLanguageService.getString(R.string.pause_alert_cancel)
            titleText = mLanguageService.getString(R.string.pause_alert_title)
            contentText = mLanguageService.getString(R.string.pause_alert_message, mDevice.name ?: "")
        }
            .build()
            .show()
    }

    /**
     * Shows a 5000 ms notice, then updates the name, and the category only when one is passed, on
     * the local copy. Only the icon and title are redrawn, using the same fallback to the unnamed
     * label as updateDeviceHeader.
     */
    override fun onRename(newName: String, deviceCategory: DeviceCategory?) {
        (ServiceLocator.getComponent() as AlertDisplay).getNotifier().showMessage(mLanguageService.getString(R.string.device_renamed), 5000L)
        mDevice.name = newName
        deviceCategory?.let {
            mDevice.deviceCategory = deviceCategory
        }
        findViewById<ImageView>(R.id.image_hgw_icon).setImageResource(DeviceUiUtils.getDeviceIcon(mDevice))
        if (mDevice.name != null) {
            findViewById<TextView>(R.id.text_title).setText(mDevice.name)
        } else {
            findViewById<TextView>(R.id.text_title).setText(mLanguageService.getString(R.string.unnamed_device))
        }
    }

    /**
     * The header is redrawn from mDevice as it is stored, and then the row switches back to
     * offering pause.
     */
    override fun onInternetResumed() {
        updateDeviceHeader(mDevice)
        applyInternetStatus(2)
    }

    /**
     * Same as onInternetResumed, but the row ends up offering resume.
     */
    override fun onInternetPaused() {
        updateDeviceHeader(mDevice)
        applyInternetStatus(3)
    }

    /**
     * Each failure notice offers a retry action that calls the presenter's retry, as the
     * error-screen button does.
     */
    override fun showLoadFailed() {
        (ServiceLocator.getComponent() as AlertDisplay).getNotifier().showActionMessage(
            mLanguageService.getString(R.string.error_load_device),
            mLanguageService.getString(R.string.button_retry),
            Runnable {
                mPresenter.retry()
            })
    }

    override fun showUpdateFailed() {
        (ServiceLocator.getComponent() as AlertDisplay).getNotifier().showActionMessage(
            mLanguageService.getString(R.string.error_update_device),
            mLanguageService.getString(R.string.button_retry),
            Runnable {
                mPresenter.retry()
            })
    }

    override fun showRequestFailed() {
        (ServiceLocator.getComponent() as AlertDisplay).getNotifier().showActionMessage(
            mLanguageService.getString(R.string.error_request_failed),
            mLanguageService.getString(R.string.button_retry),
            Runnable {
                mPresenter.retry()
            })
    }

    /**
     * Same pattern as the pause dialog; confirming asks the presenter to forget the device.
     */
    override fun showForgetDialog() {
        ConfirmDialog.Builder(viewContext).apply {
            alertText = mLanguageService.getString(R.string.forget_alert_button)
            positiveListener = View.OnClickListener {
                mPresenter.forgetDevice()
            }
            negativeText = mLanguageService.getString(R.string.forget_alert_cancel)
            titleText = mLanguageService.getString(R.string.forget_alert_title)
            contentText = mLanguageService.getString(R.string.forget_alert_message, mDevice.name ?: "")
        }
            .build()
            .show()
    }

    /**
     * When revert is true the switch is flipped to the opposite of its current state and
     * re-enabled; when revert is false nothing changes.
     */
    override fun revertWhitelistSwitch(revert: Boolean) {
        if (revert && findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isChecked) {
            findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isChecked = false
            findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).setEnabled(true)
        } else if (revert && !findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isChecked) {
            findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isChecked = true
            findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).setEnabled(true)
        }
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * While loading, every action control is disabled and dimmed to 0.5 alpha. A disabled view
     * does not deliver taps to its click listener, so the action rows ignore taps until loading
     * ends.
     */
    override fun setLoading(isLoading: Boolean) {
        findViewById<LinearLayout>(R.id.pause_device_container).isEnabled = !isLoading
        findViewById<LinearLayout>(R.id.block_device_container).isEnabled = !isLoading
        findViewById<LinearLayout>(R.id.forget_device_container).isEnabled = !isLoading
        findViewById<TextView>(R.id.empty_rules_open_rule).isEnabled = !isLoading
        findViewById<RelativeLayout>(R.id.add_new_rule).isEnabled = !isLoading
        findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isEnabled = !isLoading

        // Second pass that sets enabled state and alpha together, including the icons and labels
        // inside each row.
        findViewById<LinearLayout>(R.id.pause_device_container).isEnabled = !isLoading
        findViewById<LinearLayout>(R.id.pause_device_container).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<LinearLayout>(R.id.block_device_container).isEnabled = !isLoading
        findViewById<LinearLayout>(R.id.block_device_container).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<LinearLayout>(R.id.forget_device_container).isEnabled = !isLoading
        findViewById<LinearLayout>(R.id.forget_device_container).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<ImageView>(R.id.ic_block).isEnabled = !isLoading
        findViewById<ImageView>(R.id.ic_block).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<TextView>(R.id.text_internet_status).isEnabled = !isLoading
        findViewById<TextView>(R.id.text_internet_status).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<ImageView>(R.id.ic_pause).isEnabled = !isLoading
        findViewById<ImageView>(R.id.ic_pause).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<TextView>(R.id.text_block_status).isEnabled = !isLoading
        findViewById<TextView>(R.id.text_block_status).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<ImageView>(R.id.ic_forget).isEnabled = !isLoading
        findViewById<ImageView>(R.id.ic_forget).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<TextView>(R.id.text_delete_status).isEnabled = !isLoading
        findViewById<TextView>(R.id.text_delete_status).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<TextView>(R.id.empty_rules_open_rule).isEnabled = !isLoading
        findViewById<TextView>(R.id.empty_rules_open_rule).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<RelativeLayout>(R.id.add_new_rule).isEnabled = !isLoading
        findViewById<RelativeLayout>(R.id.add_new_rule).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<ImageView>(R.id.ic_add_rule_add).isEnabled = !isLoading
        findViewById<ImageView>(R.id.ic_add_rule_add).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<TextView>(R.id.add_rule_label).isEnabled = !isLoading
        findViewById<TextView>(R.id.add_rule_label).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<ImageView>(R.id.image_right_arrow).isEnabled = !isLoading
        findViewById<ImageView>(R.id.image_right_arrow).alpha = if (!isLoading) 1.0f else 0.5f
        findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).isEnabled = !isLoading
        findViewById<AppSwitch>(R.id.activate_whitelist_device_switch).alpha = if (!isLoading) 1.0f else 0.5f
    }

    /**
     * The presenter can pass 2, 3 or any progress value, with the meanings used in
     * applyBlockStatus.
     */
    override fun setBlockState(state: Int) {
        applyBlockStatus(state)
    }

    override fun setInternetState(state: Int) {
        applyInternetStatus(state)
    }

    /**
     * 1 is just a value that is neither 2 nor 3, which selects the spinner branch.
     */
    override fun showBlockProgress() {
        applyBlockStatus(1)
    }

    /**
     * Uses the same progress value as showBlockProgress, here for the internet row.
     */
    override fun showInternetProgress() {
        applyInternetStatus(1)
    }

    /**
     * Shows the content and hides both the error screen and the full-screen spinner.
     */
    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.container_content).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.container_error).visibility = View.GONE
        findViewById<AppProgressBar>(R.id.progress_loading).visibility = View.GONE
    }

    /**
     * Hides content and error while the full-screen spinner is shown.
     */
    override fun showLoading() {
        findViewById<LinearLayout>(R.id.container_content).visibility = View.GONE
        findViewById<LinearLayout>(R.id.container_error).visibility = View.GONE
        findViewById<AppProgressBar>(R.id.progress_loading).visibility = View.VISIBLE
    }

    /**
     * Error and content are mutually exclusive: showing one hides the other.
     */
    override fun setErrorVisible(isVisible: Boolean) {
        findViewById<LinearLayout>(R.id.container_error).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.container_content).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Confirming asks the presenter to block; the result arrives through showBlockProgress and
     * then onDeviceBlocked.
     */
    override fun showBlockDialog() {
        ConfirmDialog.Builder(viewContext).apply {
            alertText = mLanguageService.getString(R.string.block_alert_block_button)
            positiveListener = View.OnClickListener {
                mPresenter.blockDevice()
            }
            negativeText = mLanguageService.getString(R.string.block_alert_Cancel_button)
            titleText = mLanguageService.getString(R.string.block_alert_title)
            contentText = mLanguageService.getString(R.string.block_alert_message, mDevice.name ?: "")
        }
            .build()
            .show()
    }

    /**
     * Asks the presenter to load the device again, then immediately shows the block action again.
     */
    override fun onDeviceUnblocked() {
        mPresenter.loadDevice()
        applyBlockStatus(2)
    }

    /**
     * No reload here: the local copy is marked BLOCKED and each section that depends on the
     * blocked flag is redrawn, so the pause row, connection details and time rules become hidden
     * and the header shows the blocked status.
     */
    override fun onDeviceBlocked() {
        applyBlockStatus(3)
        mDevice.status = DeviceStatus.BLOCKED
        setupPauseToggle(mDevice)
        updateDeviceHeader(mDevice)
        updateConnectionDetails(mDevice)
        updateTimeRules(mDevice)
        setupForgetDevice(mDevice)
    }

    override fun toolbarContentHeight(): Int = resources.getDimensionPixelSize(R.dimen.toolbar_content_height)
}
