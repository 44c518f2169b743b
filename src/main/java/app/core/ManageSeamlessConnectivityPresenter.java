package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The switch: turning it on asks the host for the permissions (the host's presenter switches the
 * feature on when they are given); turning it off switches it off at once. An ineligible or
 * suspended feature keeps the switch off and disabled.
 */
public class ManageSeamlessConnectivityPresenter extends ManageSeamlessConnectivityContract.Presenter {

    public ManageSeamlessConnectivityPresenter(ManageSeamlessConnectivityContract.View view,
                                               ManageSeamlessConnectivityInteractor interactor) {
        super(view, interactor);
    }

    /** The widget's first state, shown once it follows its screen. */
    @Override
    public void bindToLifecycle(io.reactivex.Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        showInitialState();
    }

    private void showInitialState() {
        ISeamlessConnectivity.Status status = mView.getStatus();
        if (status == ISeamlessConnectivity.Status.INELIGIBLE || status == ISeamlessConnectivity.Status.SUSPENDED) {
            mView.disableSwitch();
        } else {
            mView.updateView(mInteractor.isToggledOn());
        }
    }

    @Override
    public void onToggle(boolean isChecked) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (isChecked == mInteractor.isToggledOn()) {
                // Not a change: the switch shows the feature's state (a new widget's first state).
                mView.updateView(isChecked);
            } else if (isChecked) {
                mView.onActivationRequested();
            } else {
                mView.trackToggledOff();
                mInteractor.setToggledOn(false);
                mView.updateView(false);
                mView.trackToggleOffSuccess();
            }
        });
    }
}
