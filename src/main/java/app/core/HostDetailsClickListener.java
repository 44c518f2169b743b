/*
 * Sends a tap on a device row to the devices screen's presenter as onHostClicked for the
 * listener's host, where HostActionClickListener calls onHostActionClicked instead.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/** A tap on a device on line of the devices screen. */
public final class HostDetailsClickListener implements View.OnClickListener {

    private final HgwDevicesActivity.HostListAdapter adapter;
    private final Host host;

    public HostDetailsClickListener(HgwDevicesActivity.HostListAdapter adapter, Host host) {
        this.adapter = adapter;
        this.host = host;
    }

    /**
     * Needs the adapter's context to be an HgwDevicesActivity; any other context makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity) adapter.context).mPresenter.onHostClicked(host);
    }
}
