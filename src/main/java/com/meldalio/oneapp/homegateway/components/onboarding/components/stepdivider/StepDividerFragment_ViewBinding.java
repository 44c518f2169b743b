/*
 * Connects the divider fragment's four step markers (step1Res to step4Res) and its primary button
 * to the inflated layout. findRequiredViewAsType throws when any view is missing or has the wrong
 * type. unbind clears all five fields and may run only once.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.stepdivider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import app.core.PrimaryButtonView;
import butterknife.internal.Utils;

public class StepDividerFragment_ViewBinding implements Unbinder {
    private StepDividerFragment target;

    public StepDividerFragment_ViewBinding(StepDividerFragment target, View source) {
        this.target = target;

        target.mStep1Res = Utils.findRequiredViewAsType(source, R.id.step1Res, "field 'mStep1Res'", TextView.class);
        target.mStep2Res = Utils.findRequiredViewAsType(source, R.id.step2Res, "field 'mStep2Res'", TextView.class);
        target.mStep3Res = Utils.findRequiredViewAsType(source, R.id.step3Res, "field 'mStep3Res'", TextView.class);
        target.mStep4Res = Utils.findRequiredViewAsType(source, R.id.step4Res, "field 'mStep4Res'", TextView.class);
        // The same btn_primary id is used here, but typed as PrimaryButtonView, so this layout's
        // button must be that type or the lookup throws.
        target.mBtnPrimary = Utils.findRequiredViewAsType(source, R.id.btn_primary, "field 'mBtnPrimary'", PrimaryButtonView.class);
    }

    @Override
    public void unbind() {
        StepDividerFragment target = this.target;
        // A second unbind throws, because the first has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStep1Res = null;
        target.mStep2Res = null;
        target.mStep3Res = null;
        target.mStep4Res = null;
        target.mBtnPrimary = null;
    }
}
