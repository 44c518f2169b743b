/*
 * Binds the settings activity's annotated view fields by looking each one up in the given root
 * view and casting it to the field's type. Utils.findRequiredViewAsType throws
 * IllegalStateException when an id is missing or the view has another type, and its message names
 * the field through the description string. Every listed view must therefore exist in the layout.
 * The constructor does all the work at once and attaches no listeners.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.core.R;

public class GatewaySettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity passed to the constructor.
     */
    private GatewaySettingsActivity boundActivity;

    public GatewaySettingsActivity_ViewBinding(GatewaySettingsActivity activity, View view) {
        this.boundActivity = activity;
        // Some ids are given as numeric constants and others through R.id. Each must resolve to a
        // view of the stated class.
        activity.mTabLayout = Utils.findRequiredViewAsType(view, 2131298324, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        activity.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        activity.mProgressBar = Utils.findRequiredViewAsType(view, 2131297974, "field 'mProgressBar'", ProgressBar.class);
        activity.coordinatorLayout = Utils.findRequiredViewAsType(view, 2131296925, "field 'coordinatorLayout'", CoordinatorLayout.class);
        activity.mGateWayName = Utils.findRequiredViewAsType(view, 2131298407, "field 'mGateWayName'", TextView.class);
        activity.mLastUpdatedTime = Utils.findRequiredViewAsType(view, 2131298471, "field 'mLastUpdatedTime'", TextView.class);
        activity.mBtnEditGatewayName = Utils.findRequiredViewAsType(view, 2131296575, "field 'mBtnEditGatewayName'", FrameLayout.class);
        activity.mWifiStatus = Utils.findRequiredViewAsType(view, 2131298709, "field 'mWifiStatus'", TextView.class);
        activity.mInternetAccessContainer = Utils.findRequiredViewAsType(view, 2131296842, "field 'mInternetAccessContainer'", RelativeLayout.class);
        activity.mInternetStateInCompatibleFeature = Utils.findRequiredViewAsType(view, 2131298418, "field 'mInternetStateInCompatibleFeature'", TextView.class);
        activity.mImageArrow = Utils.findRequiredViewAsType(view, 2131297334, "field 'mImageArrow'", ImageView.class);
        activity.mImageIcon = Utils.findRequiredViewAsType(view, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    }

    /**
     * Does nothing, so the views and boundActivity stay assigned after unbind.
     */
    public void unbind() {

    }
}
