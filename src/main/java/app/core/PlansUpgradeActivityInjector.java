/*
 * Assigns the banner builder directly to the activity's field through a static method; a later
 * call replaces the earlier value.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;

public final class PlansUpgradeActivityInjector implements MembersInjector<MagentaPlansUpgradeActivity> {

    public static void injectBannerBuilder (MagentaPlansUpgradeActivity magentaPlansUpgradeActivity, BannerBuilder mBannerBuilder) {
        magentaPlansUpgradeActivity.mBannerBuilder = mBannerBuilder;
    }
}
