/*
 * Connects the views of the layout to the view fields of DeviceSettingsActivity, and later clears
 * them. The constructor looks up each field's view under source by id and stores it on the target.
 * Butter Knife's findRequiredViewAsType throws if a view is missing or has the wrong type, and
 * names the field in the message. unbind sets those fields back to null so that the activity no
 * longer holds its views.
 */
package com.meldalio.oneapp.homegateway.components.device.components.devicesettings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import app.core.R;
import com.meldalio.oneapp.core.widgets.AppSwitch;

import com.google.android.material.tabs.TabLayout;
import butterknife.internal.Utils;
import androidx.viewpager.widget.ViewPager;

public class DeviceSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind and null afterwards; unbind uses this to detect a second
     * call.
     */
    private DeviceSettingsActivity target;

    public DeviceSettingsActivity_ViewBinding(DeviceSettingsActivity target, View source) {
        this.target = target;
        // Every lookup is required, so the view tree under source must contain each of these ids
        // with a matching type, or construction fails.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.text_device_name, "field 'mDeviceName'", TextView.class);
        target.mDeviceIp = Utils.findRequiredViewAsType(source, R.id.text_device_ip, "field 'mDeviceIp'", TextView.class);
        target.mBtnEditDeviceName = Utils.findRequiredViewAsType(source, R.id.btn_edit_device_name, "field 'mBtnEditDeviceName'", FrameLayout.class);
        target.mConnectionStatus = Utils.findRequiredViewAsType(source, R.id.text_connection_status, "field 'mConnectionStatus'", TextView.class);
        target.mConnectionToggleSwitch = Utils.findRequiredViewAsType(source, R.id.sw_connection_toggle, "field 'mConnectionToggleSwitch'", AppSwitch.class);
        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
        target.mContainerConnectionStatus = Utils.findRequiredViewAsType(source, R.id.container_connection_status, "field 'mContainerConnectionStatus'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copies target to a local and clears the field first, then sets each bound view field to
        // null. A second call finds target null and throws IllegalStateException.
        DeviceSettingsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mAppBarLayout = null;
            target.mProgressBar = null;
            target.coordinatorLayout = null;
            target.mDeviceName = null;
            target.mDeviceIp = null;
            target.mBtnEditDeviceName = null;
            target.mConnectionStatus = null;
            target.mConnectionToggleSwitch = null;
            target.mImageIcon = null;
            target.mContainerConnectionStatus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
