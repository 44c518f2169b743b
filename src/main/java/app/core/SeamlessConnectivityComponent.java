package app.core;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;

/** What the seamless connectivity feature takes from the app's component. */
public interface SeamlessConnectivityComponent {
    void injectAnalytics(SeamlessConnectivityAnalytics analytics);

    SeamlessConnectivityDeepLinkHelper getDeepLinkHelper();

    void injectWidget(com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget.ManageSeamlessConnectivityWidget widget);

    void injectActivity(com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity activity);

    void injectWidget(com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget.SeamlessConnectivityTechnicalDetailsWidget widget);

    void injectActivity(com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails.SeamlessConnectivityTechnicalDetailsActivity activity);

    /** A WorkManager worker factory that creates the feature's eligibility check worker. */
    androidx.work.WorkerFactory workerFactory();

    /** What the feature's widgets build their presenters from (SeamlessConnectivityModule's builder). */
    SeamlessConnectivityBuilder seamlessConnectivityBuilder();

    /** The SDK's switch (SeamlessConnectivityModule's service). */
    ConnectivityServiceInterface connectivityService();
}
