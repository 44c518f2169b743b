/*
 * Holds the view contract for dashboard feature screens: the title, subtitle and button text, the
 * home id, and the three feature flags that the presenter pushes.
 */
package app.core;

public final class DashboardDisplayContracts {

    public interface DashboardDisplayView extends MvpView<DashboardDisplayPresenterContract> {
        String getHomeId();

        void setButtonText(CharSequence text);

        void setFeatureFlags(Boolean isDefaultOn, Boolean canSetUpMeshManual, Boolean canManageTimeRules);

        void setSubtitle(CharSequence text);

        void setTitleRes(int resId);
    }
}
