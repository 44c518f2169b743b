/*
 * Sends a tap on one device row to the devices screen's presenter as a host action for the host
 * the listener was built with.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/** A tap on a paused or off-line device of the devices screen. */
public final class HostActionClickListener implements View.OnClickListener {

    private final HgwDevicesActivity.HostListAdapter adapter;
    private final Host host;

    public HostActionClickListener(HgwDevicesActivity.HostListAdapter adapter, Host host) {
        this.adapter = adapter;
        this.host = host;
    }

    /**
     * The adapter's context must be an HgwDevicesActivity, or the cast throws ClassCastException
     * when the row is tapped.
     */
    @Override
    public void onClick(View view) {
        ((com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity) adapter.context).mPresenter.onHostActionClicked(host);
    }
}
