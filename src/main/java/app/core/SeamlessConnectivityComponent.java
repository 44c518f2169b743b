package app.core;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;

/** What the seamless connectivity feature takes from the app's component. */
public interface SeamlessConnectivityComponent {
    void injectAnalytics(SeamlessConnectivityAnalytics analytics);

    SeamlessConnectivityDeepLinkHelper getDeepLinkHelper();

    void injectWidget(com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget.ManageSeamlessConnectivityWidget widget);

    void injectActivity(com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity activity);

    /** The SDK's switch (SeamlessConnectivityModule's service). */
    ConnectivityServiceInterface connectivityService();
}
