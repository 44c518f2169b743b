/*
 * Click listener that sends every click to the static
 * RecoveryUsernameFragment.onCustomerSupportClick, with the fragment captured at construction; the
 * clicked view plays no part.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameFragment;

public final class RecoveryUsernameSupportClickListener implements View.OnClickListener {
    private final RecoveryUsernameFragment fragment;

    public RecoveryUsernameSupportClickListener(RecoveryUsernameFragment recoveryUsernameFragment) {
        this.fragment = recoveryUsernameFragment;
    }

    @Override
    public final void onClick(View view) {
        RecoveryUsernameFragment.onCustomerSupportClick(this.fragment);
    }
}
