package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;

/**
 * The back button of the PIN set screen.
 */
public final class BackClickListener implements View.OnClickListener {

    private final PinSetupFeedbackActivity activity;

    public BackClickListener(PinSetupFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PinSetupFeedbackActivity.goBack(activity);
    }
}
