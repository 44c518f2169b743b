package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment;

/**
 * Forwards each click to VerifyOtpFragment.onActionClicked for the fragment given at construction.
 * The clicked View itself is not passed on.
 */
public final class OtpClickListener implements View.OnClickListener {
    private final VerifyOtpFragment fragment;

    public OtpClickListener(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyOtpFragment.onActionClicked(this.fragment);
    }
}
