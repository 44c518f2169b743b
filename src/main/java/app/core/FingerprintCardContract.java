/*
 * Extends each of the four base screen-lock card roles in BaseScreenLockCardContract with the PIN
 * card's own calls. Both the settings view role and the interactor role are typed on
 * PinViewContract, which itself extends the base presenter role.
 */
package app.core;

import app.core.BaseScreenLockCardContract.FingerprintInteractor;
import app.core.BaseScreenLockCardContract.FingerprintPresenter;
import app.core.BaseScreenLockCardContract.FingerprintRouter;
import app.core.BaseScreenLockCardContract.FingerprintView;
import app.core.ScreenLockTypes.FingerprintStatus;

/**
 * Groups the settings view, presenter and router contracts of the PIN screen.
 */
public final class FingerprintCardContract {
    public interface FingerprintSettingsContract extends FingerprintView<PinViewContract> {
        /**
         * Passes the recognition status together with its message, so the view can show both at
         * once.
         */
        void setFingerprintRecognitionStatus(FingerprintStatus status, String message);

        void setPinEnabled(boolean enabled);
    }

    /**
     * Adds start and stop calls to the base interactor role, which is typed on PinViewContract.
     */
    public interface PinPresenterContract extends FingerprintInteractor<PinViewContract> {
        void onStart();

        void onStop();
    }

    public interface PinViewContract extends FingerprintPresenter {
        /**
         * Redeclared from the base presenter role, so implementers still provide a single destroy.
         */
        @Override
        void destroy();

        void showSuccess();

        void setBusy(boolean busy);

        /**
         * Switches the card between busy, success, a fingerprint mode and the PIN screen.
         */
        void showMode(FingerprintStatus status);

        void showPinScreen();

        void resetView();

        /**
         * Shows a fingerprint message together with the status it belongs to.
         */
        void showFingerprintMessage(FingerprintStatus status, String message);
    }

    /**
     * Adds nothing to the base router role and only names it within this contract.
     */
    public interface PinBaseContract extends FingerprintRouter {
    }
}
