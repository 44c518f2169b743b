/*
 * Connects the Wi-Fi fragment's fields to its layout: mSSID to R.id.field_name, mPassword to
 * R.id.field and mPrimaryBtn to R.id.btn_primary. findRequiredViewAsType throws when any of them
 * is missing or mistyped. unbind clears all three.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.enterwifidetails;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.R;
import butterknife.internal.Utils;

public class EnterWifiDetailsFragment_ViewBinding implements Unbinder {
    private EnterWifiDetailsFragment target;

    public EnterWifiDetailsFragment_ViewBinding(EnterWifiDetailsFragment target, View source) {
        this.target = target;

        target.mSSID = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'mSSID'", AppEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.field, "field 'mPassword'", AppEditText.class);
        target.mPrimaryBtn = Utils.findRequiredViewAsType(source, R.id.btn_primary, "field 'mPrimaryBtn'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        EnterWifiDetailsFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSSID = null;
        target.mPassword = null;
        target.mPrimaryBtn = null;
    }
}
