package com.meldalio.oneapp.homegateway.components.hgwdashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;

import o.ActionButton2;
import o.AddonRecyclerView;
import o.ViewBinder;

/**
 * Binds HgwDashboardFragment's views by resource id. Every lookup is required, so the inflated
 * layout must contain each view with the stated type.
 */
public class HgwDashboardFragment_ViewBinding implements Unbinder {

    private HgwDashboardFragment target;

    public HgwDashboardFragment_ViewBinding(HgwDashboardFragment pTarget, View pSource) {
        target = pTarget;
        pTarget.mRecyclerView = ViewBinder.findRequiredViewAsType(pSource, 2131298017, "field 'mRecyclerView'", AddonRecyclerView.class);
        // This id comes from a library R class rather than a literal. It still has to match the
        // progress bar's id in the inflated layout.
        pTarget.mProgress = ViewBinder.findRequiredViewAsType(pSource, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
        pTarget.mOverlayContainer = ViewBinder.findRequiredViewAsType(pSource, 2131296863, "field 'mOverlayContainer'", ScrollView.class);
        pTarget.mSetupContainer = ViewBinder.findRequiredViewAsType(pSource, 2131296883, "field 'mSetupContainer'", LinearLayout.class);
        pTarget.mWifiDisconnectedContainer = ViewBinder.findRequiredViewAsType(pSource, 2131296902, "field 'mWifiDisconnectedContainer'", LinearLayout.class);
        pTarget.mMainContainer = ViewBinder.findRequiredViewAsType(pSource, 2131297633, "field 'mMainContainer'", FrameLayout.class);
        pTarget.mHelpSupportContainer = ViewBinder.findRequiredViewAsType(pSource, 2131296838, "field 'mHelpSupportContainer'", LinearLayout.class);
        pTarget.mHelpAndSupportBtn = ViewBinder.findRequiredViewAsType(pSource, 2131297801, "field 'mHelpAndSupportBtn'", ActionButton2.class);
        pTarget.mAppSwipeRefreshContainer = ViewBinder.findRequiredViewAsType(pSource, 2131298310, "field 'mAppSwipeRefreshContainer'", AppSwipeRefreshLayout.class);
        pTarget.mStartSetupBtn = ViewBinder.findRequiredViewAsType(pSource, 2131298252, "field 'mStartSetupBtn'", ActionButton2.class);
        pTarget.mOpenWifiSettings = ViewBinder.findRequiredViewAsType(pSource, 2131297802, "field 'mOpenWifiSettings'", ActionButton2.class);
    }

}
