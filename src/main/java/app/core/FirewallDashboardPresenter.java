/*
 * Dashboard screen for the firewall feature. It supplies its title, subtitle and button resources
 * and, unlike the other dashboard presenters here, reports the feature as on by default.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class FirewallDashboardPresenter extends DashboardDisplayPresenter {
    public FirewallDashboardPresenter(DashboardDisplayContracts.DashboardDisplayView dashboardDisplayView, LanguageService languageService, IHgwDashboardDisplayManager dashboardDisplayManager) {
        super(dashboardDisplayView, languageService, dashboardDisplayManager);
    }

    @Override
    public final int getSubtitleRes() {
        return ResourceIds.StringIds.FIREWALL_SUBTITLE;
    }

    @Override
    public final int getButtonRes() {
        return ResourceIds.StringIds.FIREWALL_BUTTON;
    }

    @Override
    public final int getTitleRes() {
        return ResourceIds.DrawableIds.FIREWALL_TITLE;
    }

    /**
     * Sent as the first feature flag when the view has a home id.
     */
    @Override
    public final Boolean isDefaultOn() {
        return Boolean.valueOf(true);
    }
}
