package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.CoreApplication;
import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;
import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;

import app.core.ScreenLockTypes.ScreenLockMode;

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

    @Override
    public androidx.fragment.app.Fragment createFragment(ScreenLockMode mode) {
        final ScreenLockFragment fragment = new ScreenLockFragment();
        final android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("actionType", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /** The screen lock's settings: the PIN switch, the PIN change and the fingerprint switch. */
    public Intent createManageScreenLockIntent(Context context) {
        return new Intent(context, ManageScreenLockActivity.class);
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

    /** The screen lock's settings read the CMS's global settings, the stored profile id and the profile PIN's status. */
    public com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider globalSettingsProvider;
    public AppSettings profileStore;
    public ProfilePinRepository profilePinRepository;

    public static ScreenLockCardWidget createManagePinWidget(Context context) {
        return new ManagePinWidget(context);
    }

    /** The PIN card of the profile's PIN (isProfilePin), which knows whether that PIN is set. */
    public static ScreenLockCardWidget createManagePinWidgetWithOptions(Context context, boolean isProfilePin, boolean isProfileSet) {
        return new ManagePinWidget(context, isProfilePin, isProfileSet);
    }

    public static ScreenLockCardWidget createManageFingerprintWidget(Context context) {
        return new ManageFingerprintWidget(context);
    }

    /** The screen lock's settings: the PIN card, and the fingerprint card where the device reads one. */
    public void attachProfilePinPresenter(ScreenLockContract.ScreenLockView view) {
        view.setPresenter(new ScreenLockPresenterImpl(view,
                new ProfilePinInteractor(screenLockDependency, profilePinRepository), new ScreenLockRouterImpl(view.getViewContext()),
                profileStore, globalSettingsProvider.getGlobalSettings()));
    }

    public void attachManagePinPresenter(ManagePinContract.View2 view) {
        view.setPresenter(new ManagePinPresenter(view, new ManagePinInteractor(screenLockDependency),
                new ManagePinRouter(view.getViewContext()), globalSettingsProvider.getGlobalSettings()));
    }

    public void attachFingerprintPresenter(FingerprintContract.View2 view) {
        view.setPresenter(new FingerprintPresenter(view, new FingerprintInteractor(screenLockDependency),
                new FingerprintRouter(view.getViewContext())));
    }

    public void attachPinSetupPresenter(PinContract.View view) {
        view.setPresenter(new PinCardPresenter(view, new PinCardInteractor(screenLockDependency), languageService));
    }

    public void attachPinVerifyPresenter(FingerprintCardContract.FingerprintSettingsContract view) {
        view.setPresenter(new FingerprintCardPresenterImpl(view,
                new FingerprintInteractorImpl(screenLockDependency, new ScreenLockState(view.getViewContext())),
                new PinCard(view.getViewContext()), languageService));
    }
}
