/*
 * Static setters that put a card widget's dependencies (analytics tracker, screen lock factory and
 * language service) into its fields; P only carries the widget's presenter type through.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

public final class ScreenLockCardWidgetInjector<P extends BaseScreenLockCardContract.FingerprintPresenter> implements MembersInjector<BaseScreenLockCardWidget<P>> {

    /**
     * Each setter writes its argument straight into the field with no null check, so a null value
     * is stored as given.
     */
    public static <P extends BaseScreenLockCardContract.FingerprintPresenter> void injectAnalyticsUtil(BaseScreenLockCardWidget<P> instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }

    public static <P extends BaseScreenLockCardContract.FingerprintPresenter> void injectBuilder(BaseScreenLockCardWidget<P> instance, ScreenLockFactory builder) {

        instance.mBuilder = builder;
    }

    public static <P extends BaseScreenLockCardContract.FingerprintPresenter> void injectLanguageService(BaseScreenLockCardWidget<P> instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
