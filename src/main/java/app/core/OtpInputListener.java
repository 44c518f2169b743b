/*
 * Reacts only after each edit: submit is enabled for any non-empty text, and a length of exactly
 * the presenter's OTP_LENGTH submits automatically.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpActivity;

/** Turns submit on while the password field holds text, and submits a full password. */
public final class OtpInputListener implements TextWatcher {

    private final VerifyOtpActivity activity;

    public OtpInputListener(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.getSubmitButton().setEnabled(s.length() > 0);
        // The check is for equality, so text longer than OTP_LENGTH does not auto-submit; the
        // enable step above runs first.
        if (s.length() == VerifyOtpPresenter.OTP_LENGTH) {
            VerifyOtpActivity.onSubmitClicked(activity);
        }
    }
}
