/*
 * Connects the card view's fields to the views in its inflated layout, then clears them again. The
 * constructor looks up each of seven ids in the given root and stores the result in the matching
 * field of the target. unbind sets the target and all seven fields back to null. It may run only
 * once; a second call throws.
 */
package com.meldalio.oneapp.homegateway.components.overview.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import butterknife.internal.Utils;

public class HgwCardListItemView_ViewBinding implements Unbinder {
    private HgwCardListItemView target;

    public HgwCardListItemView_ViewBinding(HgwCardListItemView hgwCardListItemView, View view) {
        this.target = hgwCardListItemView;
        // Each required lookup throws, naming the field, if its id is missing from the layout or
        // has the wrong type.
        hgwCardListItemView.mHgwDeviceName = Utils.findRequiredViewAsType(view, R.id.device_name, "field 'mHgwDeviceName'", TextView.class);
        hgwCardListItemView.mConnectedHosts = Utils.findRequiredViewAsType(view, R.id.connected_hosts, "field 'mConnectedHosts'", TextView.class);
        hgwCardListItemView.mDeviceIcon = Utils.findRequiredViewAsType(view, R.id.image_icon, "field 'mDeviceIcon'", ImageView.class);
        hgwCardListItemView.mContentContainer = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContentContainer'", RelativeLayout.class);
        hgwCardListItemView.mCnt = Utils.findRequiredViewAsType(view, R.id.cnt, "field 'mCnt'", LinearLayout.class);
        // This one is kept as a plain View, so no type check is made.
        hgwCardListItemView.mCntInner = Utils.findRequiredView(view, R.id.cnt_inner, "field 'mCntInner'");
        hgwCardListItemView.mInternetToggle = Utils.findRequiredViewAsType(view, R.id.switch_internet_access, "field 'mInternetToggle'", AppSwitch.class);
    }

    @Override
    public void unbind() {
        HgwCardListItemView target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, then every field is nulled so the views are no
        // longer held.
        this.target = null;
        target.mHgwDeviceName = null;
        target.mConnectedHosts = null;
        target.mDeviceIcon = null;
        target.mContentContainer = null;
        target.mCnt = null;
        target.mCntInner = null;
        target.mInternetToggle = null;
    }
}
