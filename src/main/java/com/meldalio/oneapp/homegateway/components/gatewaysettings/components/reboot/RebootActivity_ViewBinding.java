/*
 * Assigns RebootActivity's countdown text view and button from a layout by id, and unbind nulls
 * both fields. unbind may run only once per binding.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class RebootActivity_ViewBinding implements Unbinder {
    private RebootActivity target;

    public RebootActivity_ViewBinding(RebootActivity target, View source) {
        this.target = target;

        target.mTimeLeftTextView = Utils.findRequiredViewAsType(source, R.id.tv_seconds_left, "field 'mTimeLeftTextView'", TextView.class);
        // The button is found by a numeric id rather than an R constant. The lookup fails if the
        // view is missing or is not an AppButton.
        target.mButton = Utils.findRequiredViewAsType(source, 2131296519, "field 'mButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        RebootActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeLeftTextView = null;
        target.mButton = null;
    }
}
