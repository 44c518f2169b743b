package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice;

import android.view.View;

import butterknife.Unbinder;

import o.AddonRecyclerView;
import butterknife.internal.Utils;

/**
 * Binds mList; the lookup throws if the view is missing or is not an AddonRecyclerView.
 */
public class OrderDeviceActivity_ViewBinding implements Unbinder {
    private OrderDeviceActivity target;

    public OrderDeviceActivity_ViewBinding(OrderDeviceActivity target, View source) {
        this.target = target;
        target.mList = Utils.findRequiredViewAsType(source,
                2131298017, "field 'mList'", AddonRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Unbinding works once; a second call throws. mList is nulled to release the view.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            OrderDeviceActivity target = this.target;
            this.target = null;
            target.mList = null;
        }
    }
}
