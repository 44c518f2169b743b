/*
 * Dashboard screen for Wi-Fi. It supplies title, subtitle and button resources to
 * DashboardDisplayPresenter and keeps the inherited default-on flag of false, so onCreate shows
 * all three texts.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class WifiDashboardPresenter extends DashboardDisplayPresenter {
    public WifiDashboardPresenter(DashboardDisplayContracts.DashboardDisplayView dashboardDisplayView, LanguageService languageService, IHgwDashboardDisplayManager dashboardDisplayManager) {
        super(dashboardDisplayView, languageService, dashboardDisplayManager);
    }

    @Override
    public final int getSubtitleRes() {
        return ResourceIds.StringIds.WIFI_SUBTITLE;
    }

    @Override
    public final int getButtonRes() {
        return ResourceIds.StringIds.WIFI_BUTTON;
    }

    @Override
    public final int getTitleRes() {
        return ResourceIds.DrawableIds.WIFI_TITLE;
    }
}
