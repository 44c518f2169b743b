/*
 * Holds the password entry screen and, on each click, hands it to the activity's static resend
 * handler; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpActivity;

/** The resend button of the call list's password entry. */
public final class ResendClickListener implements View.OnClickListener {

    private final VerifyOtpActivity activity;

    public ResendClickListener(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VerifyOtpActivity.onResendClicked(activity);
    }
}
