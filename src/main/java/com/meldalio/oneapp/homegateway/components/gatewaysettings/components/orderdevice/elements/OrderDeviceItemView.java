/*
 * Shows one row in the order-device list, with a label, a subtext and an optional icon. bind fills
 * the label and subtext from an OrderDevice's name and description. The padding methods of
 * ContentPaddable act on the inner container, not on the row itself.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice.elements;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.homegatewayinterface.data.entity.OrderDevice;

import app.core.ContentPaddable;

@SuppressLint({"ViewConstructor"})
public class OrderDeviceItemView extends LinearLayout implements ContentPaddable {

    @BindView
    ViewGroup mContainer;

    @BindView
    TextView mSubtext;

    @BindView
    TextView mLabelText;

    @BindView
    ImageView mIconImage;

    @BindView
    ImageView mRightArrowImage;

    @BindView
    View mDividerView;

    @Override
    public final void bind(Object item) {
        // Any item that is not an OrderDevice throws a ClassCastException here; a null item leaves
        // both texts unchanged.
        OrderDevice orderDevice = (OrderDevice) item;
        if (orderDevice != null) {
            setLabel(orderDevice.getName());
            setSubtext(orderDevice.getDescription());
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // Padding goes to mContainer, so the row's own bounds and background stay as they are.
        this.mContainer.setPadding(left, top, right, bottom);
    }

    public void setSubtext(CharSequence subtext) {
        this.mSubtext.setText(subtext);
    }

    public void setLabel(CharSequence label) {
        this.mLabelText.setText(label);
    }

    public void setIcon(int icon) {
        // An icon of 0 is no resource and hides the image.
        if (icon == 0) {
            this.mIconImage.setVisibility(View.GONE);
        } else {
            this.mIconImage.setImageResource(icon);
            this.mIconImage.setVisibility(View.VISIBLE);
        }
    }

    protected OrderDeviceItemView() {
        super(null);
    }

}
