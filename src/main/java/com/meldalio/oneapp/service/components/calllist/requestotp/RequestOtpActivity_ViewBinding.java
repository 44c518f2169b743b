/*
 * Fills the request screen's message and button fields from its content view, then clears them on
 * unbind. Both must be TextViews, or the lookup fails at once.
 */
package com.meldalio.oneapp.service.components.calllist.requestotp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class RequestOtpActivity_ViewBinding implements Unbinder {
    private RequestOtpActivity target;

    public RequestOtpActivity_ViewBinding(RequestOtpActivity activity, View view) {
        this.target = activity;
        activity.mOtpRequestMessage = Utils.findRequiredViewAsType(view, R.id.otp_request_message, "field 'mOtpRequestMessage'", TextView.class);
        activity.mOtpRequestButton = Utils.findRequiredViewAsType(view, R.id.otp_request_button, "field 'mOtpRequestButton'", TextView.class);
    }

    @Override
    public void unbind() {
        RequestOtpActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first, so calling unbind again throws instead of clearing fields
        // twice.
        this.target = null;
        activity.mOtpRequestMessage = null;
        activity.mOtpRequestButton = null;
    }
}
