/*
 * Holds the request screen and, on each click, hands it to the activity's static request handler;
 * the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpActivity;

/** The request button of the call list's password request. */
public final class RequestOtpClickListener implements View.OnClickListener {

    private final RequestOtpActivity activity;

    public RequestOtpClickListener(RequestOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RequestOtpActivity.onOtpRequested(activity);
    }
}
