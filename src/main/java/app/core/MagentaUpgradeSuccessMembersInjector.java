/*
 * Dependency injection helper whose static method writes the supplied BannerBuilder straight into
 * the activity's mBuilder field.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaupgradesuccess.MagentaUpgradeSuccessActivity;

public final class MagentaUpgradeSuccessMembersInjector implements MembersInjector<MagentaUpgradeSuccessActivity> {

    public static void injectBuilder(MagentaUpgradeSuccessActivity instance, BannerBuilder builder) {
        instance.mBuilder = builder;
    }
}
