/*
 * Connects the password fragment's fields to its inflated layout: the constructor looks up
 * R.id.field and R.id.btn_primary and assigns them, and unbind sets them back to null.
 * findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.enterdevicepassword;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.R;
import butterknife.internal.Utils;

public class EnterDevicePasswordFragment_ViewBinding implements Unbinder {
    private EnterDevicePasswordFragment target;

    public EnterDevicePasswordFragment_ViewBinding(EnterDevicePasswordFragment target, View source) {
        this.target = target;

        target.mPassword = Utils.findRequiredViewAsType(source, R.id.field, "field 'mPassword'", AppEditText.class);
        target.mPrimaryBtn = Utils.findRequiredViewAsType(source, R.id.btn_primary, "field 'mPrimaryBtn'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        EnterDevicePasswordFragment target = this.target;
        // unbind works only once, because the first call clears target and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPassword = null;
        target.mPrimaryBtn = null;
    }
}
