package app.core;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

/**
 * The page between the setup's phases, which marks the phases done and the one to come.
 */
public interface StepDividerContract {

    /** The divider's presenter. */
    interface ActivityViewContract extends MvpPresenter {
        void onPrimaryClick();
    }

    interface View {
        HgwSetupStep getStepArgument();

        void moveToNextScreen();
    }
}
