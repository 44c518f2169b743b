package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.CoreApplication;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;

import app.core.ScreenLockState2.ScreenLockMode;

/**
 * Builds the screen lock's screens and card presenters, and locks the app: once a PIN is set, a
 * screen that resumes after the user has been away longer than LOCK_TIMEOUT (or on the first
 * screen of a start) opens the lock screen first, until the user has unlocked it.
 */
public class ScreenLockBuilder implements ScreenLockFactory {

    /** How long the app may stay unused before it asks for the PIN again. */
    public static final long LOCK_TIMEOUT = 300_000L;

    /** What the lock screen's presenter needs: the lock's store. */
    public final FingerprintTimer screenLockDependency;

    /** What the screen after a PIN set needs: the lock's store. */
    public final FingerprintTimer pinSetupFeedbackDependency;

    protected final LanguageService languageService;

    /** The lock screen was asked for and the user has not unlocked it yet. */
    public boolean shouldLock;

    public ScreenLockBuilder(FingerprintTimer settings, LanguageService languageService) {
        this.screenLockDependency = settings;
        this.pinSetupFeedbackDependency = settings;
        this.languageService = languageService;
    }

    public static Intent createScreenLockIntent(Context context, ScreenLockMode actionType) {
        return new Intent(context, ScreenLockActivity.class).putExtra("actionType", actionType);
    }

    /** The lock screen for unlocking: by fingerprint where it is set and the device reads one. */
    @Override
    public Intent createIntent(Context context) {
        boolean fingerprint = screenLockDependency.isFingerprintEnabled()
                && FingerprintManagerWrapper.from(context).isAvailable();
        return createScreenLockIntent(context, fingerprint ? ScreenLockMode.AUTHENTICATE_FINGERPRINT : ScreenLockMode.AUTHENTICATE_PIN);
    }

    /**
     * The passcode check of a screen that resumes. Must run before the screen restarts the
     * user inactivity timer.
     */
    public void lockIfInactive(Context context) {
        if (!(context instanceof Activity) || !screenLockDependency.isEnabled()) {
            shouldLock = false;
            return;
        }
        Context application = context.getApplicationContext();
        if (!shouldLock && application instanceof CoreApplication
                && ((CoreApplication) application).isUserInactive(LOCK_TIMEOUT)) {
            shouldLock = true;
        }
        if (shouldLock) {
            context.startActivity(createIntent(context).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

    public void attachPinSetupPresenter(PinContract.View view) {
        view.setPresenter(new PinCardPresenter(view, new PinCardInteractor(screenLockDependency), languageService));
    }

    public void attachPinVerifyPresenter(PinContracts2.FingerprintSettingsContract view) {
        view.setPresenter(new FingerprintCardPresenterImpl(view,
                new FingerprintInteractorImpl(screenLockDependency, new ScreenLockState(view.getViewContext())),
                new PinCard(view.getViewContext()), languageService));
    }
}
