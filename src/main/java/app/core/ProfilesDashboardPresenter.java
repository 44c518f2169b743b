/*
 * Dashboard screen for profiles. It supplies title, subtitle and button resources to
 * DashboardDisplayPresenter and keeps the inherited default-on flag of false, so onCreate shows
 * all three texts.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class ProfilesDashboardPresenter extends DashboardDisplayPresenter {
    public ProfilesDashboardPresenter(DashboardDisplayContracts.DashboardDisplayView dashboardDisplayView, LanguageService languageService, IHgwDashboardDisplayManager dashboardDisplayManager) {
        super(dashboardDisplayView, languageService, dashboardDisplayManager);
    }

    @Override
    public final int getSubtitleRes() {
        return ResourceIds.StringIds.PROFILES_SUBTITLE;
    }

    @Override
    public final int getButtonRes() {
        return ResourceIds.StringIds.PROFILES_BUTTON;
    }

    @Override
    public final int getTitleRes() {
        return ResourceIds.DrawableIds.PROFILES_TITLE;
    }
}
