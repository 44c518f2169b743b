/*
 * Writes the given IServiceBuilder straight into an existing TariffChangeSummaryActivity's
 * mBuilder field; nothing else on the activity is set.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

public final class TariffChangeSummaryActivityMembersInjector implements MembersInjector<TariffChangeSummaryActivity> {
    public static void injectBuilder(TariffChangeSummaryActivity tariffChangeSummaryActivity, IServiceBuilder mBuilder) {
        tariffChangeSummaryActivity.mBuilder = mBuilder;
    }
}
