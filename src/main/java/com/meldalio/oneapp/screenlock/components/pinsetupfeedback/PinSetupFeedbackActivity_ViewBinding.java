/*
 * Binds the PIN setup feedback back button into the activity's mBackButton field on construction
 * and clears it on unbind. The lookup fails if the layout lacks that id or the view is not an
 * AppButton.
 */
package com.meldalio.oneapp.screenlock.components.pinsetupfeedback;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class PinSetupFeedbackActivity_ViewBinding implements Unbinder {
    private PinSetupFeedbackActivity target;

    public PinSetupFeedbackActivity_ViewBinding(PinSetupFeedbackActivity pinSetupFeedbackActivity, View view) {
        this.target = pinSetupFeedbackActivity;
        pinSetupFeedbackActivity.mBackButton = Utils.findRequiredViewAsType(view, R.id.pin_setup_feedback__button_back, "field 'mBackButton'", AppButton.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PinSetupFeedbackActivity pinSetupFeedbackActivity = this.target;
        if (pinSetupFeedbackActivity != null) {
            this.target = null;
            pinSetupFeedbackActivity.mBackButton = null;
            return;
        }
        // Unbinding twice throws, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
