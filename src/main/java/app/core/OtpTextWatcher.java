package app.core;

import android.text.Editable;

import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment;

/**
 * Forwards every text change to VerifyOtpFragment.onOtpTextChanged for the fragment given at
 * construction. The Editable is not passed on.
 */
public final class OtpTextWatcher implements TextChangeListener {
    private final VerifyOtpFragment fragment;

    public OtpTextWatcher(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }

    @Override
    public final void onTextChanged(Editable editable) {
        VerifyOtpFragment.onOtpTextChanged(this.fragment);
    }
}
