/*
 * Connects the permission screen's mNextBtn to a PrimaryButton found under source and releases the
 * target on unbind. A lookup that fails throws.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission;

import android.view.View;

import butterknife.Unbinder;

import app.core.PrimaryButton;
import butterknife.internal.Utils;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        this.target = target;
        target.mNextBtn = Utils.findRequiredViewAsType(source, 2131296536,
                "field 'mNextBtn'", PrimaryButton.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so the second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
    }
}
