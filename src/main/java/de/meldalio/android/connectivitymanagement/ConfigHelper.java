/*
 * Applies downloaded pipeline configuration to the CentralRepository. It covers the WiFi-first and
 * always-best-connected connection profiles, the KPI filter flag for unmanaged networks, and the
 * roaming state. saveConfig merges four Completables that each run one apply method on the io
 * scheduler. They therefore run concurrently in no fixed order, and the merge completes once all
 * four have completed. The public apply methods can also be called directly, running synchronously
 * on the caller's thread. Missing or wrongly typed profile entries fall back to built-in default
 * profiles.
 */
package de.meldalio.android.connectivitymanagement;

import android.annotation.SuppressLint;

import de.meldalio.android.connectivitymanagement.connection.ConnectionPreferenceConfig;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.MissingConfigException;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import app.core.Logger;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class ConfigHelper {

    ConfigHelper() {
    }

    static Completable saveConfig(final CentralRepository centralRepository, final Pipeline.Config config) {
        // Nothing is written until the returned Completable is subscribed. mergeArray then
        // subscribes to all four at once and terminates with the first error any of them raises.
        return Completable.mergeArray(
                saveAbcProfileConfig(centralRepository, config),
                saveWifi1stProfileConfig(centralRepository, config),
                saveKpiFilterProfileConfig(centralRepository, config),
                saveRoamingStateConfig(centralRepository, config));
    }

    private static Completable saveAbcProfileConfig(final CentralRepository centralRepository, final Pipeline.Config config) {
        Completable completable = Completable.fromAction(() -> applyAbcProfile(centralRepository, config));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // This is what subscribeOn(scheduler) builds: the fromAction body runs on an io thread
        // instead of the subscriber's thread.
        return new CompletableSubscribeOn(completable, scheduler);
    }

    private static Completable saveWifi1stProfileConfig(final CentralRepository centralRepository, final Pipeline.Config config) {
        Completable completable = Completable.fromAction(() -> applyWifiFirstProfile(centralRepository, config));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return new CompletableSubscribeOn(completable, scheduler);
    }

    private static Completable saveKpiFilterProfileConfig(final CentralRepository centralRepository, final Pipeline.Config config) {
        Completable completable = Completable.fromAction(() -> applyKpiFilterProfile(centralRepository, config));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return new CompletableSubscribeOn(completable, scheduler);
    }

    @SuppressLint("RestrictedApi")
    private static Completable saveRoamingStateConfig(final CentralRepository centralRepository, final Pipeline.Config config) {
        Completable completable = Completable.fromAction(() -> applyRoamingState(centralRepository, config));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // @SuppressLint only affects Android lint and changes nothing at runtime compared with the
        // three methods above.
        return new CompletableSubscribeOn(completable, scheduler);
    }

    /**
     * Reads the entry under profileName as a Map and builds a profile from it. If the value is not
     * a Map, or reading or parsing throws MissingConfigException, the given default is returned
     * and a warning is logged. Any other exception propagates to the caller.
     */
    private static ConnectionPreferenceConfig getConnectionPreferenceConfig(Pipeline.Config config, String profileName, ConnectionPreferenceConfig defaultCfg) {
        ConnectionPreferenceConfig result;
        try {
            result = ConnectionPreferenceConfig.createNewProfileConfig((Map) config.get(profileName));
        } catch (ClassCastException | MissingConfigException e) {
            result = defaultCfg;
            Logger.tag("SpeedTest").warn(e, "[%s] configuration has not been downloaded yet! Using the default profile configuration: [%s]", profileName, result);
        }
        return result;
    }

    public static void applyWifiFirstProfile(CentralRepository repository, Pipeline.Config config) {
        // Whichever profile results, from config or the default, is stored under the WIFI_FIRST
        // preference.
        repository.saveConnectionPreference(
                getConnectionPreferenceConfig(config, "profileWifiFirst", ConnectionPreferenceConfig.WIFI_FIRST_DEFAULT_CONFIG),
                ConnectionPreference.WIFI_FIRST
        );
    }

    public static void applyAbcProfile(CentralRepository repository, Pipeline.Config config) {
        // Same pattern as the WiFi-first profile, with its own key, default and the
        // ALWAYS_BEST_CONNECTED preference.
        repository.saveConnectionPreference(
                getConnectionPreferenceConfig(config, "profileAbc", ConnectionPreferenceConfig.ABC_DEFAULT_CONFIG),
                ConnectionPreference.ALWAYS_BEST_CONNECTED
        );
    }

    public static void applyRoamingState(CentralRepository centralRepository, Pipeline.Config config) {
        // The current repository value is passed as the default. When the config lacks the roaming
        // key, the existing state is written back unchanged.
        centralRepository.setRoaming(config.getBoolean(CoreConfig.ROAMING_STATE, centralRepository.isRoaming()));
    }

    public static void applyKpiFilterProfile(CentralRepository centralRepository, Pipeline.Config config) {
        // Same fallback pattern as roaming: the stored flag is the default when the key is absent.
        centralRepository.setKPIFilterForUnmanagedNetwork(
                config.getBoolean("should_Collect_KPI_For_Unmanaged_Networks", centralRepository.shouldProcessKPIForUnmanagedNetworks())
        );
    }
}
