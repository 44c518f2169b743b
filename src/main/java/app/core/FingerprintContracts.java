/*
 * Groups the interfaces of the PIN screen. A view takes PIN input, a presenter turns outcomes into
 * view changes, and an interactor checks, saves or removes PINs and tracks lockout time. The
 * presenter and the interactor call into each other: the interactor reports results through the
 * presenter, and the presenter hands typed PINs to the interactor.
 */
package app.core;

import app.core.ScreenLockTypes.ScreenLockMode;

public final class FingerprintContracts {
    public interface FingerprintPresenterContract extends FingerprintInteractor<PinSubmitPresenterContract> {
        /**
         * PinPresenter answers with the timer's remaining lockout in milliseconds.
         */
        long getLockoutUntil();

        void setNewPin(String profileId, String pin);

        /**
         * PinPresenter stores this as the timer's last check time, the start point of the next
         * countdown step.
         */
        void setLockoutUntil(long until);

        /**
         * PinPresenter answers with the timer's last check time, which updateCountdown subtracts
         * from the current time.
         */
        long getLockoutDuration();

        void submitPin(ScreenLockMode screenLockMode, String pin);
    }

    public interface FingerprintBaseContract extends FingerprintRouter {
    }

    public interface PinInputViewContract extends FingerprintView<PinSubmitPresenterContract> {
        void setMaxPinLength(int length);

        void setPinError(CharSequence error);

        void setSubmitButtonText(CharSequence text);

        /**
         * In confirm modes, the typed text must equal this value before anything is submitted.
         */
        String getPinValue();

        ErrorDialog getFormView();

        FormButton getPinInput();

        void setSubmitEnabled(boolean enabled);

        void setPinTitle(CharSequence title);

        /**
         * Called after a success, together with a form reset.
         */
        void resetPinField();
    }

    public interface PinSubmitPresenterContract extends FingerprintPresenter {
        void showPinError(ScreenLockMode screenLockMode);

        void showSuccess();

        void refreshCountdown();

        void showRequestError(Throwable error);

        void updateCountdown();

        void bindView();

        void showSubmitError(Throwable error);

        String getProfileId();
    }
}
