/*
 * Click listener that forwards each click to the static RecoveryUsernameFragment.onNextClick,
 * using the fragment captured at construction; the clicked view is not read.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameFragment;

public final class RecoveryUsernameFragmentClickListener implements View.OnClickListener {
    private final RecoveryUsernameFragment fragment;

    public RecoveryUsernameFragmentClickListener(RecoveryUsernameFragment recoveryUsernameFragment) {
        this.fragment = recoveryUsernameFragment;
    }

    @Override
    public final void onClick(View view) {
        RecoveryUsernameFragment.onNextClick(this.fragment);
    }
}
