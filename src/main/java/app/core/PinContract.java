package app.core;

/**
 * The PIN card of the screen lock: the view takes four digits, the presenter checks them for the
 * card's mode (set, confirm, change, remove, unlock) and keeps the lockout after wrong tries.
 */
public final class PinContract {

    private PinContract() {
    }

    public interface View extends ScreenLockCardContract.View<Presenter> {

        void setMaxPinLength(int length);

        void setPinError(CharSequence message);

        void showError(CharSequence message);

        void setSubmitButtonText(CharSequence text);

        EditTextView getPinInput();

        ErrorDialog getFormView();

        /** The PIN that a CONFIRM card must be given again; null on the other cards. */
        String getPinTag();

        /** Locks the input while a lockout runs, polling updateCountdown until it ends. */
        void setLocked(boolean locked);

        void trackPinSuccess();
    }

    public interface Presenter extends BaseScreenLockCardContract.FingerprintPresenter {

        void submitPin();

        void updateCountdown();
    }
}
