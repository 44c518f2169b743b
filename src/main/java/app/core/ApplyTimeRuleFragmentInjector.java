/*
 * Static setters that write three collaborators straight into an ApplyTimeRuleFragment's fields:
 * its presenter component builder, its dashboard display manager and its alert manager. Each call
 * overwrites the field with whatever it is given, including null.
 */
package app.core;

import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class ApplyTimeRuleFragmentInjector implements MembersInjector<ApplyTimeRuleFragment> {
    public static void injectBuilder(ApplyTimeRuleFragment applyTimeRuleFragment, PresenterComponentBuilder presenterComponentBuilder) {
        applyTimeRuleFragment.mBuilder = presenterComponentBuilder;
    }

    public static void injectDashboardDisplayManager(ApplyTimeRuleFragment applyTimeRuleFragment, IHgwDashboardDisplayManager dashboardDisplayManager) {
        applyTimeRuleFragment.mHgwDashboardDisplayManager = dashboardDisplayManager;
    }

    public static void injectAlertManager(ApplyTimeRuleFragment applyTimeRuleFragment, AlertManager alertManager) {
        applyTimeRuleFragment.mAlertManager = alertManager;
    }
}
