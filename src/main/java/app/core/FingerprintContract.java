/*
 * Groups the MVP interfaces for the fingerprint switch. The view calls onFingerprintToggled, the
 * interactor stores the choice and reports back through onStatusLoaded, and the presenter then
 * calls setChecked.
 */
package app.core;

public final class FingerprintContract {

    public interface Presenter extends MvpPresenter {

        void onStatusLoaded(boolean isFingerprintEnabled);

        void onFingerprintToggled(boolean isChecked);
    }

    public interface Interactor extends BaseInteractor<Presenter> {

        void loadStatus();

        void toggleFingerprint(boolean isChecked);
    }

    public interface Router extends MvpRouter {

    }

    public interface View2 extends MvpView<Presenter> {

        void setChecked(boolean isChecked);
    }
}
