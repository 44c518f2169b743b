/*
 * Click listener that hands every click to ConnectServiceRecoveryPasswordActivity.onNextClick,
 * passing the activity captured at construction rather than the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.recovery.password.ConnectServiceRecoveryPasswordActivity;

public final class RecoveryPasswordActivityClickListener implements View.OnClickListener {
    private final ConnectServiceRecoveryPasswordActivity activity;

    public RecoveryPasswordActivityClickListener(ConnectServiceRecoveryPasswordActivity connectServiceRecoveryPasswordActivity) {
        this.activity = connectServiceRecoveryPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ConnectServiceRecoveryPasswordActivity.onNextClick(this.activity);
    }
}
