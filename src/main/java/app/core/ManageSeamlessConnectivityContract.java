/*
 * Declares the view and presenter of the seamless connectivity switch. The presenter reads the
 * status from the view, and the interactor keeps the on/off value.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

/** The on/off switch widget of seamless connectivity. */
public final class ManageSeamlessConnectivityContract {
    /**
     * Holds only nested types and is never instantiated.
     */
    private ManageSeamlessConnectivityContract() {
    }

    public interface View extends BaseContract.BaseView<Presenter> {
        ISeamlessConnectivity.Status getStatus();

        void disableSwitch();

        void trackToggledOff();

        void trackToggleOffSuccess();

        void onActivationRequested();

        void setHost(SeamlessConnectivityHost host);

        void updateView(boolean isChecked);
    }

    /**
     * Passes no router to the base presenter.
     */
    public abstract static class Presenter extends BasePresenter<View, Object, ManageSeamlessConnectivityInteractor> {
        protected Presenter(View view, ManageSeamlessConnectivityInteractor interactor) {
            super(view, null, interactor);
        }

        public abstract void onToggle(boolean isChecked);
    }
}
