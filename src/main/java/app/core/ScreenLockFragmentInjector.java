/*
 * Static setters that fill a ScreenLockFragment's screen lock factory and language service fields.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;

public final class ScreenLockFragmentInjector implements MembersInjector<ScreenLockFragment> {

    /**
     * The value is written straight into the field with no check, so a null factory is stored as
     * given.
     */
    public static void injectScreenLockBuilder(ScreenLockFragment instance, ScreenLockFactory screenLockFactory) {
        instance.mScreenLockBuilder = screenLockFactory;
    }

    public static void injectLanguageService(ScreenLockFragment instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
