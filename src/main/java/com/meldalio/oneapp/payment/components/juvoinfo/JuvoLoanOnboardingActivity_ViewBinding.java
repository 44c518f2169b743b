/*
 * Assigns the onboarding activity's terms row, info text and continue button from the given view
 * tree, and nulls them on unbind.
 */
package com.meldalio.oneapp.payment.components.juvoinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.R;

public class JuvoLoanOnboardingActivity_ViewBinding implements Unbinder {
    private JuvoLoanOnboardingActivity target;

    public JuvoLoanOnboardingActivity_ViewBinding(JuvoLoanOnboardingActivity target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a wrong view class fails
        // here instead of showing up later as a null field in onCreate.
        target.mTncContainer = Utils.findRequiredViewAsType(source, R.id.tnc_container, "field 'mTncContainer'", LinearLayout.class);
        target.mJuvoLoanInfo = Utils.findRequiredViewAsType(source, R.id.juvo_loan_info, "field 'mJuvoLoanInfo'", TextView.class);
        target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'mContinueBtn'", AppButton.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException.
        JuvoLoanOnboardingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTncContainer = null;
        target.mJuvoLoanInfo = null;
        target.mContinueBtn = null;
    }
}
