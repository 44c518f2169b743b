/*
 * Connects the views in a BaseHgwDeviceItemView's layout to its fields and clears them on unbind.
 * Each lookup is required and throws if the id is missing. mDividerView is found as a plain View
 * without a type check, while the other views are cast to their field types.
 */
package com.meldalio.oneapp.homegateway.components.device.components.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class BaseHgwDeviceItemView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind.
     */
    private BaseHgwDeviceItemView target;

    public BaseHgwDeviceItemView_ViewBinding(BaseHgwDeviceItemView target, View source) {
        this.target = target;
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mSubtext = Utils.findRequiredViewAsType(source, R.id.text_subtext, "field 'mSubtext'", TextView.class);
        target.mLabelText = Utils.findRequiredViewAsType(source, app.core.R.id.text_label, "field 'mLabelText'", TextView.class);
        target.mIconImage = Utils.findRequiredViewAsType(source, app.core.R.id.image_icon, "field 'mIconImage'", ImageView.class);
        target.mRightArrowImage = Utils.findRequiredViewAsType(source, R.id.image_right_arrow, "field 'mRightArrowImage'", ImageView.class);
        target.mDividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The first call clears target before setting the view fields to null. A second call finds
        // target already null and throws IllegalStateException.
        BaseHgwDeviceItemView target = this.target;
        if (target != null) {
            this.target = null;
            target.mContainer = null;
            target.mSubtext = null;
            target.mLabelText = null;
            target.mIconImage = null;
            target.mRightArrowImage = null;
            target.mDividerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
