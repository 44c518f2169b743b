package app.core;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;
import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;
import de.meldalio.android.seamlessconnectivity.utils.SdkStateException;

import javax.inject.Provider;

/** The SDK's sums of the Wi-Fi sessions; nothing before the SDK is initialised. */
public class SCSummaryInteractor {
    final Provider<SeamlessConnectivityApi> usageProvider;

    public SCSummaryInteractor(Provider<SeamlessConnectivityApi> usageProvider) {
        this.usageProvider = usageProvider;
    }

    /** Seconds on Wi-Fi in the period. */
    public long getTime(UsagePeriod period) {
        try {
            Long seconds = usageProvider.get().getAccumulatedTimeWifi(period);
            return seconds != null ? seconds : 0L;
        } catch (SdkStateException notInitialized) {
            return 0L;
        }
    }

    /** Megabytes over Wi-Fi in the period. */
    public double getVolume(UsagePeriod period) {
        try {
            Double megabytes = usageProvider.get().getAccumulatedVolumeWifi(period);
            return megabytes != null ? megabytes : 0d;
        } catch (SdkStateException notInitialized) {
            return 0d;
        }
    }
}
