/*
 * Click listener that forwards each click to the static RecoveryPasswordFragment.onNextClick,
 * using the fragment captured at construction; the clicked view is not read.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordFragment;

public final class RecoveryPasswordFragmentClickListener implements View.OnClickListener {
    private final RecoveryPasswordFragment fragment;

    public RecoveryPasswordFragmentClickListener(RecoveryPasswordFragment recoveryPasswordFragment) {
        this.fragment = recoveryPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        RecoveryPasswordFragment.onNextClick(this.fragment);
    }
}
