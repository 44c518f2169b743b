/*
 * A vertical row built in code for one device: its name, then its IP address only when it has one.
 * The row is clickable and gets 16 px of bottom padding, except on the last row.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.homegatewayinterface.data.response.Device;

/** A device connected through the one shown (a mesh point's devices): its name and address. */
public class ConnectedDeviceItemView extends LinearLayout {

    public ConnectedDeviceItemView(Context context, Device device, boolean isLast) {
        super(context);
        setOrientation(VERTICAL);
        TextView name = new TextView(context);
        name.setText(device.getName());
        addView(name);
        // A device without an IP gets a row with the name line only.
        if (device.getIp() != null) {
            TextView address = new TextView(context);
            address.setText(device.getIp());
            addView(address);
        }
        setClickable(true);
        // setPadding takes pixels. The last row gets no bottom padding so the list ends flush.
        setPadding(0, 0, 0, isLast ? 0 : 16);
    }
}
