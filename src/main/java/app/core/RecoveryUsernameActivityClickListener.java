/*
 * Click listener that hands every click to ConnectServiceRecoveryUsernameActivity.onNextClick,
 * passing the activity captured at construction rather than the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.recovery.username.ConnectServiceRecoveryUsernameActivity;

public final class RecoveryUsernameActivityClickListener implements View.OnClickListener {
    private final ConnectServiceRecoveryUsernameActivity activity;

    public RecoveryUsernameActivityClickListener(ConnectServiceRecoveryUsernameActivity connectServiceRecoveryUsernameActivity) {
        this.activity = connectServiceRecoveryUsernameActivity;
    }

    @Override
    public final void onClick(View view) {
        ConnectServiceRecoveryUsernameActivity.onNextClick(this.activity);
    }
}
