package app.core;

import com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity;

/** What the seamless connectivity feature details screen takes from the app's component. */
public interface AppComponent3 {
    void inject(SeamlessConnectivityFeatureDetailsActivity activity);
}
