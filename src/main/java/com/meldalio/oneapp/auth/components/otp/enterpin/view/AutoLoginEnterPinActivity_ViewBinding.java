/*
 * Extends the base binding with the skip button. The base constructor binds the shared views
 * first, then the action_skip view is bound. Unbind clears the skip button only once and then
 * defers to the base, which throws on a repeated call.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin.view;

import android.view.View;

import app.core.R;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinActivity_ViewBinding;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class AutoLoginEnterPinActivity_ViewBinding extends BaseEnterPinActivity_ViewBinding {

    private AutoLoginEnterPinActivity target;

    public AutoLoginEnterPinActivity_ViewBinding(AutoLoginEnterPinActivity autoLoginEnterPinActivity, View view) {
        super(autoLoginEnterPinActivity, view);
        this.target = autoLoginEnterPinActivity;
        autoLoginEnterPinActivity.mSkipBtn = Utils.findRequiredViewAsType(view, R.id.action_skip, "field 'mSkipBtn'", AppButton.class);
    }

    @Override
    public void unbind() {
        AutoLoginEnterPinActivity autoLoginEnterPinActivity = this.target;
        if (autoLoginEnterPinActivity != null) {
            this.target = null;
            autoLoginEnterPinActivity.mSkipBtn = null;
        }
        super.unbind();
    }
}
