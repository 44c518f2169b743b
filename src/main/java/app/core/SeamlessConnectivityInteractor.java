package app.core;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

import io.reactivex.Scheduler;

/** The feature's CMS settings and its recorded state for the seamless connectivity screen. */
public class SeamlessConnectivityInteractor {
    final ISeamlessConnectivitySettings settings;
    final SeamlessConnectivityData data;
    final Scheduler ioScheduler;
    final Scheduler mainScheduler;

    final android.content.Context context;

    public SeamlessConnectivityInteractor(ISeamlessConnectivitySettings settings, SeamlessConnectivityData data,
                                          Scheduler ioScheduler, Scheduler mainScheduler) {
        this.settings = settings;
        this.data = data;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.context = null;
    }

    /** The technical details card's: the device's Wi-Fi and network as the SDK sees them. */
    public SeamlessConnectivityInteractor(android.content.Context context, SeamlessConnectivityBuilder builder,
                                          ConnectivityService service, ConnectivityDataSource preferences) {
        this.settings = builder.component.provideSeamlessConnectivitySettings();
        this.data = builder.data;
        this.ioScheduler = builder.ioScheduler;
        this.mainScheduler = builder.mainScheduler;
        this.context = context.getApplicationContext();
    }

    /** The type of the current connection: the SDK's once it is initialised, else the device's. */
    public de.meldalio.collect.models.network.NetworkType getNetworkType() {
        try {
            return de.meldalio.android.seamlessconnectivity.SeamlessConnectivity.getApi().getConnectionType();
        } catch (de.meldalio.android.seamlessconnectivity.utils.SdkStateException notInitialized) {
            return de.meldalio.collect.android.collector.common.rx.RxConnectivityManager.getNetworkType(context);
        }
    }

    /** Whether the location permissions that Wi-Fi scans need are given. */
    public boolean isLocationGranted() {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    private android.net.wifi.WifiManager wifi() {
        return (android.net.wifi.WifiManager) context.getSystemService(android.content.Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifi() != null && wifi().isWifiEnabled();
    }

    /** The current Wi-Fi connection, or null. */
    @SuppressWarnings("deprecation")
    public android.net.wifi.WifiInfo getWifiInfo() {
        return wifi() != null ? wifi().getConnectionInfo() : null;
    }

    /** The CMS's "read more" link of the feature, or null without settings. */
    public com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink getFeatureDetailsLink() {
        return settings != null ? settings.getSCFeatureDetails() : null;
    }

    /** The feature's status as last recorded, or null when none is known. */
    public com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity.Status getStatus() {
        for (com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity.Status status
                : com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity.Status.values()) {
            if (status.name().equals(data.serviceStatus)) {
                return status;
            }
        }
        return null;
    }

    /** Switches the SDK on or off (the module's service); true when it runs. */
    public boolean setToggledOn(boolean toggledOn) {
        ConnectivityServiceInterface service = ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).connectivityService();
        if (toggledOn) {
            data.isToggledOn = service.enable();
        } else {
            service.disable();
            data.isToggledOn = false;
        }
        return data.isToggledOn;
    }
}
