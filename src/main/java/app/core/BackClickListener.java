package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity;
import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;

/**
 * The back button of the PIN set screen and of the service feedback error screen.
 */
public final class BackClickListener implements View.OnClickListener {

    private final Runnable back;

    public BackClickListener(PinSetupFeedbackActivity activity) {
        this.back = () -> PinSetupFeedbackActivity.goBack(activity);
    }

    public BackClickListener(ServiceFeedbackErrorActivity activity) {
        this.back = () -> ServiceFeedbackErrorActivity.notifyBackClicked(activity);
    }

    @Override
    public void onClick(View view) {
        back.run();
    }
}
