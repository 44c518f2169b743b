package com.meldalio.oneapp.homegatewayinterface.base;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

import app.core.MvpPresenter;

/**
 * Base of the router setup's step screens: each names its step, and tells the setup's host when
 * it is done (or which step comes instead).
 */
public abstract class HgwSetupBaseFragment<P extends MvpPresenter> extends BaseFragment<P> {

    /** The Activity that runs the setup's steps one after another. */
    public interface Host {
        void onStepDone(HgwSetupStep step);

        void showStep(HgwSetupStep step);
    }

    public abstract HgwSetupStep getSetupStep();

    public void moveToNextScreen() {
        ((Host) getActivity()).onStepDone(getSetupStep());
    }

    public void moveToStep(HgwSetupStep step) {
        ((Host) getActivity()).showStep(step);
    }
}
