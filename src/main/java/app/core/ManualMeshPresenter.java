/*
 * Dashboard screen for manual mesh setup. Only a title resource is supplied, and the zero subtitle
 * and button ids make DashboardDisplayPresenter skip those texts.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class ManualMeshPresenter extends DashboardDisplayPresenter {
    public ManualMeshPresenter(DashboardDisplayContracts.DashboardDisplayView dashboardDisplayView, LanguageService languageService, IHgwDashboardDisplayManager dashboardDisplayManager) {
        super(dashboardDisplayView, languageService, dashboardDisplayManager);
    }

    /**
     * 0 marks no subtitle; the button id below works the same way.
     */
    @Override
    public final int getSubtitleRes() {
        return 0;
    }

    @Override
    public final int getButtonRes() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return ResourceIds.DrawableIds.MANUAL_MESH_TITLE;
    }
}
