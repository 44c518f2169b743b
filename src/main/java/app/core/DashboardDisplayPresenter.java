/*
 * Shared screen setup for dashboard feature presenters. Subclasses supply title, subtitle and
 * button resource ids, and onCreate pushes them to the view, with text resolved through the
 * language service. When the view reports a home id, onCreate also sends three flags: the
 * subclass's default-on value and two abilities that the display manager computes for that home.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public abstract class DashboardDisplayPresenter extends BasePresenter<DashboardDisplayContracts.DashboardDisplayView, Object, Object> implements DashboardDisplayPresenterContract {
    protected IHgwDashboardDisplayManager dashboardDisplayManager;
    protected LanguageService languageService;

    protected abstract int getButtonRes();

    protected abstract int getSubtitleRes();

    protected abstract int getTitleRes();

    public DashboardDisplayPresenter(DashboardDisplayContracts.DashboardDisplayView dashboardDisplayView, LanguageService languageService, IHgwDashboardDisplayManager dashboardDisplayManager) {
        super(dashboardDisplayView);
        this.languageService = languageService;
        this.dashboardDisplayManager = dashboardDisplayManager;
    }

    /**
     * Off unless a subclass overrides it; FirewallDashboardPresenter returns true.
     */
    protected Boolean isDefaultOn() {
        return Boolean.valueOf(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mView.setTitleRes(getTitleRes());
        // A resource id of 0 means none. ManualMeshPresenter returns 0 for both subtitle and
        // button, so only its title and the flags reach the view.
        if (getSubtitleRes() != 0) {
            this.mView.setSubtitle(this.languageService.getString(getSubtitleRes(), new Object[0]));
        }
        if (getButtonRes() != 0) {
            this.mView.setButtonText(this.languageService.getString(getButtonRes(), new Object[0]));
        }
        if (this.mView.getHomeId() != null) {
            this.mView.setFeatureFlags(isDefaultOn(), Boolean.valueOf(this.dashboardDisplayManager.canSetUpMeshManualWithoutHomeId(this.mView.getHomeId())), Boolean.valueOf(this.dashboardDisplayManager.canManageTimeRulesWithoutHomeId(this.mView.getHomeId())));
        }
    }
}
