/*
 * Connects an order-device row's six fields to views found under source. Each lookup throws if the
 * id is missing and names the field in its message. unbind only clears the target reference;
 * calling it a second time throws.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class OrderDeviceItemView_ViewBinding implements Unbinder {
    private OrderDeviceItemView target;

    public OrderDeviceItemView_ViewBinding(OrderDeviceItemView target, View source) {
        this.target = target;
        // The container, texts and images are checked against their expected types and throw a
        // ClassCastException-style error when they don't match.
        target.mContainer = Utils.findRequiredViewAsType(source,
                R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mSubtext = Utils.findRequiredViewAsType(source,
                R.id.text_subtext, "field 'mSubtext'", TextView.class);
        target.mLabelText = Utils.findRequiredViewAsType(source,
                app.core.R.id.text_label, "field 'mLabelText'", TextView.class);
        target.mIconImage = Utils.findRequiredViewAsType(source,
                app.core.R.id.image_icon, "field 'mIconImage'", ImageView.class);
        target.mRightArrowImage = Utils.findRequiredViewAsType(source,
                R.id.image_right_arrow, "field 'mRightArrowImage'", ImageView.class);
        // The divider is fetched as a plain View, so any view type is accepted for it.
        target.mDividerView = Utils.findRequiredView(source,
                R.id.view_divider, "field 'mDividerView'");
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so the second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
    }
}
