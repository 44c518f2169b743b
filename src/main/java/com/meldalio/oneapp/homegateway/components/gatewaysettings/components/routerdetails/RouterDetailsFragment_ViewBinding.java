/*
 * Binds the router details fragment's thirteen view fields to views in its inflated layout by
 * resource id, and clears them again on unbind. The fragment's onViewCreated and its time-rule
 * state methods read these fields, so they depend on this constructor having run. unbind reverses
 * the binding once and refuses a second call.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.CommonErrorView;
import butterknife.internal.Utils;

public class RouterDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private RouterDetailsFragment target;

    /**
     * Each lookup fails if the id is missing from the source view or the view has another type, so
     * the layout must contain all thirteen views, including both incompatibility labels and both
     * arrows.
     */
    public RouterDetailsFragment_ViewBinding(RouterDetailsFragment target, View source) {
        this.target = target;

        target.mTimeRuleContainer = Utils.findRequiredViewAsType(source, 2131296891, "field 'mTimeRuleContainer'", LinearLayout.class);
        target.mRulesCount = Utils.findRequiredViewAsType(source, 2131298469, "field 'mRulesCount'", TextView.class);
        target.mImproveWifiContainer = Utils.findRequiredViewAsType(source, 2131296840, "field 'mImproveWifiContainer'", LinearLayout.class);
        target.mKnownDevices = Utils.findRequiredViewAsType(source, 2131296845, "field 'mKnownDevices'", LinearLayout.class);
        target.mSuccessRulesCount = Utils.findRequiredViewAsType(source, 2131296892, "field 'mSuccessRulesCount'", LinearLayout.class);
        target.mTimeRuleProgress = Utils.findRequiredViewAsType(source, 2131297969, "field 'mTimeRuleProgress'", ProgressBar.class);
        target.mErrorViewTimeRule = Utils.findRequiredViewAsType(source, 2131297118, "field 'mErrorViewTimeRule'", CommonErrorView.class);
        target.mTimeRulesTitle = Utils.findRequiredViewAsType(source, 2131298516, "field 'mTimeRulesTitle'", TextView.class);
        target.mKnownDevicesTitle = Utils.findRequiredViewAsType(source, 2131298513, "field 'mKnownDevicesTitle'", TextView.class);
        target.mIncompatibleKnownDevices = Utils.findRequiredViewAsType(source, 2131298415, "field 'mIncompatibleKnownDevices'", TextView.class);
        target.mIncompatibleTimeRule = Utils.findRequiredViewAsType(source, 2131298417, "field 'mIncompatibleTimeRule'", TextView.class);
        target.mKnownDevicesArrow = Utils.findRequiredViewAsType(source, 2131297332, "field 'mKnownDevicesArrow'", ImageView.class);
        target.mTimeRulesArrow = Utils.findRequiredViewAsType(source, 2131297337, "field 'mTimeRulesArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        RouterDetailsFragment target = this.target;
        // This guard makes unbind single-use: a second call finds target null and throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so later use of any of these views on the fragment, for example
        // through showTimeRuleLoading, would throw a NullPointerException.
        target.mTimeRuleContainer = null;
        target.mRulesCount = null;
        target.mImproveWifiContainer = null;
        target.mKnownDevices = null;
        target.mSuccessRulesCount = null;
        target.mTimeRuleProgress = null;
        target.mErrorViewTimeRule = null;
        target.mTimeRulesTitle = null;
        target.mKnownDevicesTitle = null;
        target.mIncompatibleKnownDevices = null;
        target.mIncompatibleTimeRule = null;
        target.mKnownDevicesArrow = null;
        target.mTimeRulesArrow = null;
    }
}
