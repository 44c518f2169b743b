/*
 * Static setters that fill a ScreenLockVerificationActivity's builder and analytics fields.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;

public final class ScreenLockVerificationInjector implements MemberInjector<ScreenLockVerificationActivity> {

    /**
     * The builder is typed as the concrete ScreenLockBuilderImpl, not as the ScreenLockFactory the
     * other injectors take.
     */
    public static void injectScreenLockBuilder(ScreenLockVerificationActivity instance, ScreenLockBuilderImpl screenLockBuilder) {
        instance.mScreenLockBuilder = screenLockBuilder;
    }

    public static void injectAnalyticsUtil(ScreenLockVerificationActivity instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }
}
