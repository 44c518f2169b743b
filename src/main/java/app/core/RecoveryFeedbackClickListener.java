/*
 * Click listener that forwards any click to the static RecoveryFeedbackFragment.onSubmitClick with
 * the fragment it was built with; the clicked view is not read.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackFragment;

public final class RecoveryFeedbackClickListener implements View.OnClickListener {
    private final RecoveryFeedbackFragment fragment;

    public RecoveryFeedbackClickListener(RecoveryFeedbackFragment recoveryFeedbackFragment) {
        this.fragment = recoveryFeedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        RecoveryFeedbackFragment.onSubmitClick(this.fragment);
    }
}
