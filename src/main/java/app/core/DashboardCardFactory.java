package app.core;

import android.content.Context;

/**
 * Makes one card of the overview dashboard; an area whose card the overview shows hands its
 * factory to the home screen's builder (HomeNavigator.dashboardCards).
 */
public interface DashboardCardFactory {

    DashboardCardBase create(Context context);
}
