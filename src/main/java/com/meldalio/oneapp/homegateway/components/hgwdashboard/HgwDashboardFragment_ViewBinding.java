/*
 * Connects the dashboard fragment's eleven view fields to views inside the fragment's root view.
 * The constructor looks up each view as a required view of the expected type, so a missing id or a
 * wrong widget type fails at bind time, not later during renderState. unbind nulls every field and
 * clears the target. A second unbind throws, because the target is already gone.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;

import com.meldalio.oneapp.core.widgets.AppButton;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class HgwDashboardFragment_ViewBinding implements Unbinder {

    private HgwDashboardFragment target;

    public HgwDashboardFragment_ViewBinding(HgwDashboardFragment pTarget, View pSource) {
        target = pTarget;
        // The quoted name identifies the field in the exception message when a required view is
        // missing or has the wrong type.
        pTarget.mRecyclerView = Utils.findRequiredViewAsType(pSource, 2131298017, "field 'mRecyclerView'", RecyclerView.class);
        // Unlike the other lookups, this one uses the R.id reference, which is the same id the
        // fragment's annotation names.
        pTarget.mProgress = Utils.findRequiredViewAsType(pSource, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
        pTarget.mOverlayContainer = Utils.findRequiredViewAsType(pSource, 2131296863, "field 'mOverlayContainer'", ScrollView.class);
        pTarget.mSetupContainer = Utils.findRequiredViewAsType(pSource, 2131296883, "field 'mSetupContainer'", LinearLayout.class);
        pTarget.mWifiDisconnectedContainer = Utils.findRequiredViewAsType(pSource, 2131296902, "field 'mWifiDisconnectedContainer'", LinearLayout.class);
        pTarget.mMainContainer = Utils.findRequiredViewAsType(pSource, 2131297633, "field 'mMainContainer'", FrameLayout.class);
        pTarget.mHelpSupportContainer = Utils.findRequiredViewAsType(pSource, 2131296838, "field 'mHelpSupportContainer'", LinearLayout.class);
        pTarget.mHelpAndSupportBtn = Utils.findRequiredViewAsType(pSource, 2131297801, "field 'mHelpAndSupportBtn'", AppButton.class);
        pTarget.mAppSwipeRefreshContainer = Utils.findRequiredViewAsType(pSource, 2131298310, "field 'mAppSwipeRefreshContainer'", AppSwipeRefreshLayout.class);
        pTarget.mStartSetupBtn = Utils.findRequiredViewAsType(pSource, 2131298252, "field 'mStartSetupBtn'", AppButton.class);
        pTarget.mOpenWifiSettings = Utils.findRequiredViewAsType(pSource, 2131297802, "field 'mOpenWifiSettings'", AppButton.class);
    }

    @Override
    public void unbind() {
        HgwDashboardFragment target = this.target;
        // Reached on any second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any code in the fragment that touches these fields sees null until the
        // views are bound again.
        target.mRecyclerView = null;
        target.mProgress = null;
        target.mOverlayContainer = null;
        target.mSetupContainer = null;
        target.mWifiDisconnectedContainer = null;
        target.mMainContainer = null;
        target.mHelpSupportContainer = null;
        target.mHelpAndSupportBtn = null;
        target.mAppSwipeRefreshContainer = null;
        target.mStartSetupBtn = null;
        target.mOpenWifiSettings = null;
    }

}
