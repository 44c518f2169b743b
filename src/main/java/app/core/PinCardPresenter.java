package app.core;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import app.core.ScreenLockTypes.ScreenLockMode;

/**
 * Presenter of the PIN card. The card reports a PIN taken to its host (the lock screen) through
 * its ScreenLockCardListener: the card's own mode, or AUTHENTICATION_SUCCESS on unlock.
 */
public final class PinCardPresenter extends BasePresenter<PinContract.View, MvpRouter, PinCardInteractor>
        implements PinContract.Presenter {

    private static final int PIN_LENGTH = 4;

    private final LanguageService languageService;

    public PinCardPresenter(PinContract.View view, PinCardInteractor interactor, LanguageService languageService) {
        super(view, null, interactor);
        this.languageService = languageService;
        // Set up here rather than on the host's CREATE: a card added later sees only its RESUME.
        mView.setMaxPinLength(PIN_LENGTH);
        mView.getFormView().setOnClickListener(v -> submitPin());
    }

    @Override
    public void submitPin() {
        String pin = mView.getPinInput().getText().toString();
        ScreenLockMode mode = mView.getState();
        if (pin.length() != PIN_LENGTH) {
            mView.setPinError(languageService.getString(R.string.screenlock_pin_invalid));
            return;
        }
        switch (mode) {
            case CREATE:
                report(mode);
                return;
            case CONFIRM:
                if (pin.equals(mView.getPinTag())) {
                    mInteractor.savePin(pin);
                    report(mode);
                } else {
                    mView.setPinError(languageService.getString(R.string.screenlock_pin_mismatch));
                }
                return;
            case CHANGE:
            case REMOVE:
            case AUTHENTICATE_PIN:
                if (mInteractor.getRemainingLockout() > 0L) {
                    updateCountdown();
                    return;
                }
                if (mInteractor.verifyPin(pin)) {
                    if (mode == ScreenLockMode.REMOVE) {
                        mInteractor.removePin();
                    }
                    report(mode == ScreenLockMode.AUTHENTICATE_PIN ? ScreenLockMode.AUTHENTICATION_SUCCESS : mode);
                } else if (mInteractor.getRemainingLockout() > 0L) {
                    updateCountdown();
                } else {
                    mView.setPinError(languageService.getString(R.string.screenlock_pin_wrong));
                }
                return;
            default:
                break;
        }
    }

    private void report(ScreenLockMode state) {
        mView.trackPinSuccess();
        ScreenLockCardListener listener = ((BaseScreenLockCardWidget<?>) mView).screenLockView;
        if (listener != null) {
            listener.onStateSelected(state);
        }
    }

    /**
     * While a lockout runs the input stays locked and says how many seconds are left (rounded
     * up); once it has run out the input is taken again.
     */
    @Override
    public void updateCountdown() {
        long remaining = mInteractor.getRemainingLockout();
        if (remaining > 0L) {
            mView.setLocked(true);
            mView.showError(languageService.getString(R.string.screenlock_pin_locked_out, (remaining + 999L) / 1000L));
        } else {
            mView.setLocked(false);
        }
    }

    @Override
    public void destroy() {
        detachFromLifecycle();
        onDestroy();
    }
}
