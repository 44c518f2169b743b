/*
 * Forwards each click to StepDividerFragment.handlePrimaryClick for the fragment given at
 * construction, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.onboarding.components.stepdivider.StepDividerFragment;

/** The divider's button. */
public final class StepDividerClickListener implements View.OnClickListener {

    private final StepDividerFragment fragment;

    public StepDividerClickListener(StepDividerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The held fragment is the only target, and the clicked view is not passed on.
        StepDividerFragment.handlePrimaryClick(fragment);
    }
}
