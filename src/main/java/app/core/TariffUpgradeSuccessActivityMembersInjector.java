/*
 * Static setter that writes a ServiceBuilder into the success activity's mBuilder field without a
 * null check; a repeat call replaces the previous value.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffupgradesuccess.TariffUpgradeSuccessActivity;

public final class TariffUpgradeSuccessActivityMembersInjector implements MembersInjector<TariffUpgradeSuccessActivity> {
    public static void injectBuilder(TariffUpgradeSuccessActivity tariffUpgradeSuccessActivity, ServiceBuilder serviceBuilder) {
        tariffUpgradeSuccessActivity.mBuilder = serviceBuilder;
    }
}
