/*
 * Connects the order-device screen's mList to a view found under source, and drops that reference
 * again when unbind runs.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice;

import android.view.View;

import butterknife.Unbinder;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

/**
 * Binds mList; the lookup throws if the view is missing or is not a RecyclerView.
 */
public class OrderDeviceActivity_ViewBinding implements Unbinder {
    private OrderDeviceActivity target;

    public OrderDeviceActivity_ViewBinding(OrderDeviceActivity target, View source) {
        this.target = target;
        target.mList = Utils.findRequiredViewAsType(source,
                2131298017, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            OrderDeviceActivity target = this.target;
            this.target = null;
            // Only the list field is cleared, as it is the only binding this class sets.
            target.mList = null;
        }
    }
}
