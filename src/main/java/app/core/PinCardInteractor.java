package app.core;

/**
 * Keeps the screen lock's PIN and counts the wrong tries: the 3rd, the 6th and every further 3rd
 * wrong try starts a lockout (FingerprintTimer) during which no PIN is taken.
 */
public final class PinCardInteractor extends AbstractInteractor<PinContract.Presenter> {

    private final FingerprintTimer settings;

    public PinCardInteractor(FingerprintTimer settings) {
        this.settings = settings;
    }

    public long getRemainingLockout() {
        return settings.getRemaining();
    }

    /** Checks the PIN; a right one clears the count of wrong tries, a wrong one adds to it. */
    public boolean verifyPin(String pin) {
        if (settings.matches(pin)) {
            settings.setAttempts(0);
            return true;
        }
        int attempts = settings.getAttempts() + 1;
        settings.setAttempts(attempts);
        long lockout = settings.lockoutFor(attempts);
        if (lockout > 0L) {
            settings.start(lockout);
        }
        return false;
    }

    public void savePin(String pin) {
        settings.setPin(pin);
        settings.setAttempts(0);
    }

    public void removePin() {
        settings.clear();
    }
}
