/*
 * Stores six views of a DeviceDetailsFragment layout, the connection type, MAC, IPv4 and IPv6
 * texts and the IPv6 and connection-type containers, into the fragment's fields, and sets them
 * back to null on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * throws if the id is absent from the given view or the view has the wrong type. Unbind may
 * succeed only once per binding.
 */
package com.meldalio.oneapp.homegateway.components.device.components.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DeviceDetailsFragment_ViewBinding implements Unbinder {
    private DeviceDetailsFragment target;

    /**
     * Every field is assigned here, so a layout missing any of these ids makes construction throw
     * before the fragment can use its views.
     */
    public DeviceDetailsFragment_ViewBinding(DeviceDetailsFragment deviceDetailsFragment, View view) {
        this.target = deviceDetailsFragment;
        deviceDetailsFragment.mConnectionType = Utils.findRequiredViewAsType(view, 2131298381, "field 'mConnectionType'", TextView.class);
        deviceDetailsFragment.mMacAddress = Utils.findRequiredViewAsType(view, 2131298429, "field 'mMacAddress'", TextView.class);
        deviceDetailsFragment.mIpv4Address = Utils.findRequiredViewAsType(view, 2131298422, "field 'mIpv4Address'", TextView.class);
        deviceDetailsFragment.mIpv6Address = Utils.findRequiredViewAsType(view, 2131298423, "field 'mIpv6Address'", TextView.class);
        deviceDetailsFragment.mIpv6AddressContainer = Utils.findRequiredViewAsType(view, 2131296844, "field 'mIpv6AddressContainer'", LinearLayout.class);
        deviceDetailsFragment.mConnectionTypeContainer = Utils.findRequiredViewAsType(view, 2131296818, "field 'mConnectionTypeContainer'", LinearLayout.class);
    }

    public void unbind() {
        DeviceDetailsFragment deviceDetailsFragment = this.target;
        if (deviceDetailsFragment != null) {
            // Clearing target first means a repeated unbind call throws below instead of clearing
            // the fields again.
            this.target = null;
            deviceDetailsFragment.mConnectionType = null;
            deviceDetailsFragment.mMacAddress = null;
            deviceDetailsFragment.mIpv4Address = null;
            deviceDetailsFragment.mIpv6Address = null;
            deviceDetailsFragment.mIpv6AddressContainer = null;
            deviceDetailsFragment.mConnectionTypeContainer = null;
            return;
        }
        // Reached on a second unbind call, or when target was null from the start.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
