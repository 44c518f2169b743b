/*
 * Binds LogoutActivity's three annotated view fields to views found under a source view, and nulls
 * them on unbind. The constructor binds every field at once, and unbind is allowed only once.
 */
package com.meldalio.oneapp.auth.components.logout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class LogoutActivity_ViewBinding implements Unbinder {

    private LogoutActivity target;

    public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a mismatched
        // layout fails when binding.
        target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'mPositiveButton'", SubmitButton.class);
        target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'mNegativeButton'", AppButton.class);
        target.mLogoutMessageForScreenLock = Utils.findRequiredViewAsType(source, R.id.mobile_logout_layout, "field 'mLogoutMessageForScreenLock'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPositiveButton = null;
        target.mNegativeButton = null;
        target.mLogoutMessageForScreenLock = null;
    }
}
