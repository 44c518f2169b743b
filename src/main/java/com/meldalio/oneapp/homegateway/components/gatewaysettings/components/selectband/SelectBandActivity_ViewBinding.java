/*
 * Connects the activity's five view fields to views in a given root. The constructor looks up each
 * view by numeric id and assigns it, failing if a view is missing or has another type. unbind
 * clears those fields again and can run only once.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class SelectBandActivity_ViewBinding implements Unbinder {
    private SelectBandActivity target;

    public SelectBandActivity_ViewBinding(SelectBandActivity pTarget, View pSource) {
        target = pTarget;
        // The quoted field name appears in the exception message when this lookup fails.
        pTarget.mBandName = Utils.findRequiredViewAsType(pSource, 2131298372, "field 'mBandName'", TextView.class);
        pTarget.mScanChanelContent = Utils.findRequiredViewAsType(pSource, 2131298451, "field 'mScanChanelContent'", TextView.class);
        pTarget.mScanChangeChannelsBtn =
                Utils.findRequiredViewAsType(pSource, 2131296546, "field 'mScanChangeChannelsBtn'", AppButton.class);
        pTarget.mSkipBtn = Utils.findRequiredViewAsType(pSource, 2131296549, "field 'mSkipBtn'", AppButton.class);
        pTarget.mHgwLoadingContainer = Utils.findRequiredViewAsType(pSource, 2131297233, "field 'mHgwLoadingContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SelectBandActivity target = this.target;
        if (target == null) {
            // A second unbind call ends up here because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBandName = null;
        target.mScanChanelContent = null;
        target.mScanChangeChannelsBtn = null;
        target.mSkipBtn = null;
        target.mHgwLoadingContainer = null;
    }
}
