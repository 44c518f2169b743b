/*
 * Declares how the screen lock's activities, fragment and card widgets get injected, and hands out
 * its builder. ScreenLockInteractor reaches that builder through this interface to clear
 * shouldLock after an unlock, so it must be the same instance whose lockIfInactive set the flag,
 * or the lock screen would keep reopening.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

/**
 * Injects the screen lock's screens and cards.
 */
public interface ScreenLockComponent {

    void inject(ScreenLockActivity activity);

    void inject(PinSetupFeedbackActivity activity);

    void injectPinWidget(PinWidget widget);

    void injectFingerprintWidget(FingerprintWidget widget);

    void inject(com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity activity);

    void inject(com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment fragment);

    /**
     * ScreenLockBuilder's createManagePinWidget and createManageFingerprintWidget make these
     * settings cards, which have their own injection methods apart from the lock screen's
     * PinWidget and FingerprintWidget.
     */
    void injectManagePinWidget(com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget widget);

    void injectManageFingerprintWidget(com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget widget);

    /** The one builder of the screen lock, which also keeps whether the app is locked. */
    ScreenLockBuilder screenLockBuilder();
}
