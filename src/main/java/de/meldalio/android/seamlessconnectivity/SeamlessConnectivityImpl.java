/*
 * Implements the SDK entry points by wiring three pipeline controllers (data collection, full
 * speed test, KPI), a connection-steering component and a usage statistics holder around one
 * effective configuration, mConfig. init builds a local config from the caller's config plus SDK
 * fields, a OneClient and a RemoteConfig. It then takes mConfig from cached remote settings or
 * schedules a refresh, and only after that does it mark the state INITIALIZED. start and stop
 * drive the controllers with mConfig, skip blacklisted pipelines and track STARTED in mSdkState,
 * which many public calls check before delegating. Geocoding callbacks store the last country code
 * in shared preferences and rebuild the configuration, restarting running controllers, when the
 * derived roaming state flips.
 */
package de.meldalio.android.seamlessconnectivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.meldalio.android.connectivitymanagement.ConnectionSteering;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringApi;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.SessionListener;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;
import de.meldalio.android.seamlessconnectivity.usage.UsageSessionListener;
import de.meldalio.android.seamlessconnectivity.usage.UsageStatisticsHolder;
import de.meldalio.android.seamlessconnectivity.utils.SdkStateException;
import de.meldalio.collect.android.collector.context.usecase.device.DeviceInfoController;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.consumer.geocoding.GeocodingConsumer;
import de.meldalio.collect.android.consumer.one.SmartCredentialsTokenCache;
import de.meldalio.collect.android.remoteconfig.RemoteConfig;
import de.meldalio.collect.android.remoteconfig.RemoteConfigRefreshInterceptor;
import de.meldalio.collect.android.remoteconfig.SettingsApi;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.device.DeviceInfo;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;
import de.meldalio.collect.oneclient.OneClientConfig;
import de.meldalio.collect.oneclient.auth.TokenCache;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.common.base.Supplier;
import com.google.common.collect.Maps;
import app.core.Logger;

import okhttp3.Interceptor;

public class SeamlessConnectivityImpl implements SeamlessConnectivityApi, GeocodingConsumer.Callback {

    private static final String SDK_NAME = "SCSDK";
    private static final String OS_NAME = "Android";
    /**
     * Empty default whitelist: when none is configured, every non-null country code counts as
     * roaming.
     */
    private static final String[] DEFAULT_ROAMING_WHITELIST = new String[]{};

    /**
     * Stored as the last country code when geocoding finds none; unless the whitelist contains
     * this exact value, rebuilding from it also yields roaming true.
     */
    private static final String COUNTRY_CODE_UNAVAILABLE = "N/A";
    private static final String KEY_LAST_COUNTRY_CODE = "sc.last_country_code";

    private ConnectionSteeringApi mConnectionSteeringApi;
    private de.meldalio.android.seamlessconnectivity.datacollection.ScDataCollectionController mDataCollectionController;
    private de.meldalio.android.seamlessconnectivity.speedtest.ScFullSpeedTestController mFullSpeedTestController;
    private de.meldalio.android.seamlessconnectivity.kpi.ScKpiController mKpiController;

    private SharedPreferences mSharedPreferences;

    /**
     * Lifecycle flags: empty until init, INITIALIZED afterwards, plus STARTED between start and
     * stop; requireState and the stop methods check against it.
     */
    private EnumSet<de.meldalio.android.seamlessconnectivity.utils.SdkState> mSdkState;


    /**
     * Effective configuration handed to the controllers: mLocalConfig with cached or fetched
     * remote values added only for keys the local config does not already define.
     */
    Pipeline.Config mConfig;
    /**
     * Caller config with the amended app name, plus SDK name, version, roaming state, client and
     * device record; replaced on every buildConfigurations.
     */
    Pipeline.Config mLocalConfig;
    RemoteConfig mRemoteConfig;

    /**
     * Starts with an empty state set, so isStarted is false and state-checked calls throw until
     * init runs.
     */
    SeamlessConnectivityImpl() {
        mSdkState = EnumSet.noneOf(de.meldalio.android.seamlessconnectivity.utils.SdkState.class);
    }

    /**
     * Registers this object as the geocoding callback first, then delegates with the default
     * shared preferences and newly created controllers.
     */
    @Override
    public void init(Context context, Pipeline.Config config) {
        PipelineComponents.initGeocodingConsumer(this, context);
        init(
                context,
                config,
                PreferenceManager.getDefaultSharedPreferences(context),
                new de.meldalio.android.seamlessconnectivity.datacollection.ScDataCollectionController(context),
                new de.meldalio.android.seamlessconnectivity.speedtest.ScFullSpeedTestController(context),
                new de.meldalio.android.seamlessconnectivity.kpi.ScKpiController(context));
    }

    /**
     * Order matters: preferences are assigned before buildUsageStatisticsHolder and
     * buildConfigurations read them, and mContext before the client is built. buildConfigurations
     * must set mRemoteConfig before prepareConfiguration uses it. The steering API must exist
     * before registerLifecycleObserver asks it for an observer.
     */
    @SuppressLint("RestrictedApi")
    void init(Context context,
              Pipeline.Config config,
              SharedPreferences sharedPreferences,
              de.meldalio.android.seamlessconnectivity.datacollection.ScDataCollectionController dataCollectionController,
              de.meldalio.android.seamlessconnectivity.speedtest.ScFullSpeedTestController fullSpeedTestController,
              de.meldalio.android.seamlessconnectivity.kpi.ScKpiController kpiController) {
        mContext = context.getApplicationContext();

        mDataCollectionController = dataCollectionController;
        mFullSpeedTestController = fullSpeedTestController;
        mKpiController = kpiController;
        mSharedPreferences = sharedPreferences;

        mUsageStatisticsHolder = buildUsageStatisticsHolder(context);

        buildConfigurations(amendAppName(config));

        mConnectionSteeringApi = initConnectionSteering(context, new UsageSessionListener(mUsageStatisticsHolder));
        registerLifecycleObserver();

        prepareConfiguration();

        // Replaces the whole set rather than adding to it, so a repeated init also drops STARTED.
        mSdkState = EnumSet.of(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
    }

    /**
     * If no remote settings are cached, or the last refresh time (stored under
     * sc.last_config_refresh, 0 when never set) is judged outdated, the SDK runs on the local
     * config and requests a refresh. On success, the refresh callback rebuilds the configuration
     * with the server values. Otherwise the cached values are merged in immediately.
     */
    private void prepareConfiguration() {
        Map<String, ?> cachedConfig = mRemoteConfig.loadFromCache();
        long configAge = mSharedPreferences.getLong("sc.last_config_refresh", 0L);

        if (cachedConfig.isEmpty() || RemoteConfigRefreshInterceptor.isOutdated(configAge)) {
            mConfig = mLocalConfig;
            refreshConfig();
        } else {
            mConfig = mergeConfig(cachedConfig);
        }
    }

    // Appends the app realm to the configured app name.
    private Pipeline.Config amendAppName(Pipeline.Config config) {
        // The transformed view is copied into the builder, so appendRealmToAppName runs once per
        // key; e.g. app name shop with realm prod becomes shop-prod. Internal rebuilds pass
        // mLocalConfig without this step, so the suffix is not added twice.
        return SimpleConfig.builder()
                .putAll(
                        Maps.transformEntries(
                                config.getAll(),
                                (key, value) -> appendRealmToAppName(config, key, value)))
                .build();
    }

    private static Object appendRealmToAppName(Pipeline.Config config, String key, Object value) {
        if (CoreConfig.APP_NAME.equals(key)) {
            return value + "-" + config.get(CoreConfig.APP_REALM);
        }
        return value;
    }

    private void refreshConfig() {
        refreshConfig(null);
    }

    /**
     * Both outcomes run done, so a caller waiting on the refresh is always released. Only success
     * passes the server map to updateConfiguration with the current local config, which rebuilds
     * client and RemoteConfig and restarts running controllers.
     */
    private void refreshConfig(Runnable done) {
        mRemoteConfig.refresh(
                new RemoteConfig.Callback() {
                    @Override
                    public void onRemoteConfig(Map<String, ?> serverConfig) {
                        updateConfiguration(mLocalConfig, serverConfig);
                        if (done != null) {
                            done.run();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (done != null) {
                            done.run();
                        }
                    }
                });
    }

    /**
     * Local keys win over remote ones, e.g. local timeout=10 and remote timeout=20, foo=1 give
     * timeout=10, foo=1.
     */
    private Pipeline.Config mergeConfig(Map<String, ?> remoteConfig) {
        return SimpleConfig.builder(mLocalConfig).putAllSkipDuplicates(remoteConfig).build();
    }

    /**
     * Starts each controller unless its pipeline type is blacklisted in mConfig; STARTED is set
     * even when all three are blacklisted.
     */
    @Override
    public void start() {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        if(!isPipelineBlackListed(de.meldalio.android.seamlessconnectivity.utils.PipelineType.DATA_COLLECTION)) {
            mDataCollectionController.start(mConfig);
        }
        if(!isPipelineBlackListed(de.meldalio.android.seamlessconnectivity.utils.PipelineType.FULL_SPEED_TEST)) {
            mFullSpeedTestController.start(mConfig);
        }
        if(!isPipelineBlackListed(de.meldalio.android.seamlessconnectivity.utils.PipelineType.KPI)) {
            mKpiController.start(mConfig);
        }
        mSdkState.add(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
    }

    /**
     * Stops all three controllers, blacklisted or not, but only after init; before init this does
     * nothing.
     */
    @Override
    public void stop() {
        if(mSdkState.contains(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED)) {
            mDataCollectionController.stop();
            mFullSpeedTestController.stop();
            mKpiController.stop();
            mSdkState.remove(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
        }
    }

    @Override
    public boolean isStarted() {
        return mSdkState.contains(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
    }

    @Override
    public void startSteering() {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        mConnectionSteeringApi.startSteering();
    }

    @Override
    public void stopSteering() {
        if(mSdkState.contains(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED)) {
            mConnectionSteeringApi.stopSteering();
        }
    }

    /**
     * The null check covers calls made before init, when no steering API exists yet.
     */
    @Override
    public boolean isSteeringStarted() {
        return mConnectionSteeringApi != null && mConnectionSteeringApi.isSteeringEnabled();
    }

    @Override
    public void updateConfiguration(Pipeline.Config config) {
        Map<String, ?> cachedRemoteConfig = mRemoteConfig.loadFromCache();
        updateConfiguration(amendAppName(config), cachedRemoteConfig);
    }

    /**
     * Rebuilds the local config (with a new client and RemoteConfig) and layers the given remote
     * map under it. Running controllers are restarted so they receive the new mConfig; stopped
     * ones get it on their next start.
     */
    @SuppressLint("RestrictedApi")
    private void updateConfiguration(Pipeline.Config config, Map<String, ?> cachedRemoteConfig) {
        buildConfigurations(config);
        mConfig = mergeConfig(cachedRemoteConfig);

        if (isStarted()) {
            stop();
            start();
        }
    }

    @SuppressLint("RestrictedApi")
    private void buildConfigurations(Pipeline.Config config) {
        // Roaming is derived from the persisted last country code, not from a live lookup; when no
        // code is stored, the result is not roaming.
        String lastCountryCode = mSharedPreferences.getString(KEY_LAST_COUNTRY_CODE, null);
        boolean isRoaming = isRoamingCountry(config, lastCountryCode);

        DeviceInfo deviceInfo = DeviceInfoController.getCurrentDeviceInfo(config);
        OneClient client = initOneClient(mContext, config, deviceInfo, isRoaming);

        // SDK fields are put after the caller's entries, so they override any keys with the same
        // names.
        mLocalConfig =
                SimpleConfig.builder(config)
                        .put(CoreConfig.SDK_NAME, SDK_NAME)
                        .put(CoreConfig.SDK_VERSION, "3.0.0")
                        .put(CoreConfig.ROAMING_STATE, isRoaming)
                        .put(ClientConfig.CLIENT_INSTANCE, client)
                        .put(ClientConfig.DEVICE_RECORD, deviceInfo)
                        .build();
        // Each rebuild binds a new RemoteConfig to the newly built client.
        mRemoteConfig = initRemoteConfig(mContext, config, client);
    }

    @Override
    public CallbackHandler observeConnectionTypeChanges(Pipeline.Callback<NetworkType> callback) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        return mDataCollectionController.observeConnectionTypeChanges(callback);
    }

    /**
     * Unlike observeConnectionTypeChanges, this throws if the data collection pipeline is
     * blacklisted.
     */
    @Override
    public CallbackHandler observeConnectionClassChanges(Pipeline.Callback<Integer> callback) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType.DATA_COLLECTION);
        return mDataCollectionController.observeConnectionClassChanges(callback);
    }

    @Override
    public NetworkType getConnectionType() {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        return mDataCollectionController.getNetworkType();
    }

    /**
     * Requires STARTED, not just INITIALIZED, and a data collection pipeline that is not
     * blacklisted.
     */
    @Override
    public void getConnectionClass(ConnectionCallback<Integer> callback) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
        checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType.DATA_COLLECTION);
        mDataCollectionController.getConnectionClass(callback);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void updateNetworks(List<ManagedNetwork> networks) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        mConnectionSteeringApi.updateManagedNetworks(networks);
    }

    @Override
    public void provideCredentials(CredentialsProvider credentialsProvider) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        mConnectionSteeringApi.provideCredentials(credentialsProvider);
    }

    @Override
    public void setLoginPermissionCallback(LoginPermissionRequiredListener loginPermissionCallback) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        mConnectionSteeringApi.setLoginPermissionRequiredListener(loginPermissionCallback);
    }

    @Override
    public void handleLoginPermission(String ssid, boolean isAllowed) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        mConnectionSteeringApi.handleLoginPermission(ssid, isAllowed);
    }

    /**
     * TODAY and CURRENT_MONTH map to their own totals; any other period falls through to the
     * all-time total.
     */
    @Override
    public Long getAccumulatedTimeWifi(de.meldalio.android.seamlessconnectivity.usage.UsagePeriod usagePeriod) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        switch (usagePeriod) {
            case TODAY:
                return mUsageStatisticsHolder.getAccumulatedTimeToday();
            case CURRENT_MONTH:
                return mUsageStatisticsHolder.getAccumulatedTimeCurrentMonth();
        }

        return mUsageStatisticsHolder.getAccumulatedTimeAll();
    }

    /**
     * Uses the same period mapping as getAccumulatedTimeWifi, applied to data volume.
     */
    @Override
    public Double getAccumulatedVolumeWifi(de.meldalio.android.seamlessconnectivity.usage.UsagePeriod usagePeriod) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        switch (usagePeriod) {
            case TODAY:
                return mUsageStatisticsHolder.getAccumulatedDataToday();
            case CURRENT_MONTH:
                return mUsageStatisticsHolder.getAccumulatedDataCurrentMonth();
        }

        return mUsageStatisticsHolder.getAccumulatedDataAll();
    }

    @Override
    public void startSpeedTests(SpeedTestCallback callback, SpeedTestMode... modes) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
        checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType.FULL_SPEED_TEST);
        mFullSpeedTestController.startSpeedTests(callback, modes);
    }

    /**
     * Does nothing unless STARTED; once started, it still throws if the speed-test pipeline is
     * blacklisted.
     */
    @Override
    public void stopSpeedTests() {

        if(mSdkState.contains(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED)) {
            checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType.FULL_SPEED_TEST);
            mFullSpeedTestController.stopSpeedTests();
        }
    }

    @Override
    public void rateCurrentConnection(int score,
                                      int speedRating,
                                      int dataVolumeRating,
                                      Map<String, Object> userGroups) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
        checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType.DATA_COLLECTION);
    }

    @Override
    public void provideSteeringListener(ConnectionSteeringListener listener) {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.INITIALIZED);
        mConnectionSteeringApi.provideSteeringListener(listener);
    }

    /**
     * Needs STARTED, a non-blacklisted data collection pipeline and enable_home_network_scanning
     * set in mConfig. The flag defaults to false, so without that setting this throws
     * HomeNetworkCollectorException.
     */
    @Override
    public void startHomeNetworkScan(NetworkScanCallback callback, boolean singleShot)
            throws HomeNetworkCollectorException {
        requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState.STARTED);
        checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType.DATA_COLLECTION);
        boolean enableHomeNetworkScan = false;
        if (mConfig.getBoolean("enable_home_network_scanning", enableHomeNetworkScan)) {
            mDataCollectionController.startHomeNetworkScan(callback, singleShot);
        } else {
            throw new HomeNetworkCollectorException();
        }
    }

    /**
     * Reads the roaming flag stored in mConfig at the last rebuild, or false if it is absent.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean getRoamingState() {
        return mConfig.getBoolean(CoreConfig.ROAMING_STATE, false);
    }

    /**
     * Returns quietly when the state flag is present; otherwise throws an SdkStateException built
     * for the expected state.
     */
    private void requireState(de.meldalio.android.seamlessconnectivity.utils.SdkState state) {
        if (mSdkState.contains(state)) { return; }

        throw SdkStateException.forExpectedState(state);
    }

    /**
     * Roaming is decided against the whitelist in mConfig, e.g. whitelist {DE} and code FR give
     * true, which triggers a rebuild if the previous state was false.
     */
    @Override
    public void onCountryCode(GeoPointRecord geoPointRecord, String countryCode) {
        Logger.log(
                "CountryCode: %s (%s, %s)",
                countryCode,
                geoPointRecord.getGeoPoint().getLatitude(),
                geoPointRecord.getGeoPoint().getLongitude());
        setRoamingAndUpdateIfChanged(countryCode, isRoamingCountry(mConfig, countryCode));
    }

    /**
     * Roaming means a non-null country code that is absent from the whitelist. With whitelist {DE,
     * AT}, DE gives false and FR gives true; with the empty default, every non-null code gives
     * true.
     */
    private boolean isRoamingCountry(Pipeline.Config config, String countryCode) {
        if (countryCode == null) return false;
        String[] roamingWhitelist =
                Objects.requireNonNull(
                        config.get(CoreConfig.ROAMING_WHITELIST, DEFAULT_ROAMING_WHITELIST));
        for (String whitelistCountryCode : roamingWhitelist) {
            if (Objects.equals(whitelistCountryCode, countryCode)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Treats a missing country as roaming and stores the N/A marker, which later rebuilds also
     * evaluate as roaming.
     */
    @Override
    public void onCountryCodeUnavailable(GeoPointRecord geoPointRecord) {
        Logger.log(
                "CountryCodeUnavailable (%s, %s)",
                geoPointRecord.getGeoPoint().getLatitude(),
                geoPointRecord.getGeoPoint().getLongitude());
        setRoamingAndUpdateIfChanged(COUNTRY_CODE_UNAVAILABLE, true);
    }

    /**
     * Errors are only logged; the stored country code and the roaming state stay unchanged.
     */
    @Override
    public void onCountryCodeError(GeoPointRecord geoPointRecord, Throwable error) {
        Logger.error(
                error,
                "CountryCodeError (%s, %s)",
                geoPointRecord.getGeoPoint().getLatitude(),
                geoPointRecord.getGeoPoint().getLongitude());
    }

    /**
     * The code is stored first because the rebuild recomputes roaming from shared preferences;
     * isRoaming only decides whether to rebuild. ROAMING_STATE is read without a default, which
     * works because every mConfig assigned here is built from mLocalConfig, and mLocalConfig
     * always contains that key.
     */
    @SuppressLint({"ApplySharedPref", "RestrictedApi"})
    private void setRoamingAndUpdateIfChanged(String countryCode, boolean isRoaming) {
        mSharedPreferences.edit().putString(KEY_LAST_COUNTRY_CODE, countryCode).commit();

        boolean wasRoaming = mConfig.getBoolean(CoreConfig.ROAMING_STATE);
        if (wasRoaming != isRoaming) {
            Logger.log("Update roaming: %s -> %s", wasRoaming, isRoaming);
            updateConfiguration(mLocalConfig, mRemoteConfig.loadFromCache());
        } else {
            Logger.log("Roaming unchanged: %s", wasRoaming);
        }
    }

    UsageStatisticsHolder mUsageStatisticsHolder;
    private Context mContext;

    ConnectionSteeringApi initConnectionSteering(Context context, SessionListener sessionListener) {
        ConnectionSteeringApi connectionSteering = ConnectionSteering.api();
        connectionSteering.init(context);
        connectionSteering.setSessionListener(sessionListener);
        return connectionSteering;
    }

    /**
     * Ignores its context argument and reads mSharedPreferences, so the preferences must be
     * assigned before this call.
     */
    UsageStatisticsHolder buildUsageStatisticsHolder(Context context) {
        return new UsageStatisticsHolder(mSharedPreferences);
    }

    /**
     * Receives the amended app name, so the name passed to RemoteConfig includes the realm suffix.
     */
    RemoteConfig initRemoteConfig(Context context, Pipeline.Config config, OneClient oneClient) {
        return new RemoteConfig(
                config.getString(CoreConfig.APP_NAME),
                config.getString(CoreConfig.APP_VERSION),
                OS_NAME,
                oneClient.buildApi(SettingsApi.class),
                context);
    }

    /**
     * getString throws when a key is missing, and requireNonNull also rejects keys that are
     * present with null values. The send-messages check is a lambda that reads mConfig each time
     * it is called, so it always sees the latest effective configuration.
     */
    @SuppressLint("RestrictedApi")
    OneClient initOneClient(
            Context context, Pipeline.Config config, DeviceInfo deviceInfo, boolean isRoaming) {
        OneClientConfig clientConfig =
                new OneClientConfig(
                        Objects.requireNonNull(config.getString(ClientConfig.BASE_URL)),
                        Objects.requireNonNull(config.getString(ClientConfig.CLIENT_ID)),
                        Objects.requireNonNull(config.getString(ClientConfig.CLIENT_SECRET)),
                        Objects.requireNonNull(config.getString(CoreConfig.APP_INSTALLATION_ID)),
                        Objects.requireNonNull(config.getString(CoreConfig.APP_REALM)),
                        Objects.requireNonNull(deviceInfo));

        TokenCache tokenCache =
                new SmartCredentialsTokenCache(config.getString(CoreConfig.APP_NAME), config.getString(CoreConfig.APP_INSTALLATION_ID), context);

        return newOneClient(
                clientConfig,
                tokenCache,
                () -> mConfig.getBoolean(ScConfig.SEND_MESSAGES_DISABLED, false),
                isRoaming);
    }

    /**
     * Attaches two interceptors. The first handles remote-config refresh; it gets the preferences
     * and a hook that runs refreshConfig with a completion callback. The second handles
     * suppression; it gets the context, the send-messages check and the roaming flag fixed at
     * build time.
     */
    @SuppressLint("RestrictedApi")
    private OneClient newOneClient(
            OneClientConfig clientConfig,
            TokenCache tokenCache,
            Supplier<Boolean> sendMessageCheck, boolean isRoaming) {
        return newOneClient(
                clientConfig,
                tokenCache,
                new RemoteConfigRefreshInterceptor(
                        mSharedPreferences, done -> refreshConfig(done)),
                new SuppressionInterceptor(mContext, sendMessageCheck, isRoaming));
    }

    /**
     * Protected, so subclasses can change how the client is constructed.
     */
    @SuppressLint("RestrictedApi")
    protected OneClient newOneClient(
            OneClientConfig clientConfig, TokenCache tokenCache, Interceptor... interceptors) {
        return new OneClient(clientConfig, tokenCache, interceptors);
    }

    /**
     * Depends on mConnectionSteeringApi, so it must run after initConnectionSteering.
     */
    void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mConnectionSteeringApi.getAppLifecycleObserver(mContext));
    }

    /**
     * Matches with equals, so entries must be PipelineType values; e.g. blacklist {KPI} makes
     * start skip the KPI controller, while a string KPI would match nothing.
     */
    private boolean isPipelineBlackListed(de.meldalio.android.seamlessconnectivity.utils.PipelineType pipelineType) {
        Object[] blacklist =
                Objects.requireNonNull(mConfig.get(ScConfig.PIPELINE_BLACKLIST, new Object[0]));
        for (Object blacklisted : blacklist) {
            if (Objects.equals(blacklisted, pipelineType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Guard for pipeline-specific calls: it throws PipelineBlacklistedException instead of
     * returning a flag.
     */
    void checkForBlacklistedPipeline(de.meldalio.android.seamlessconnectivity.utils.PipelineType pipelineType) {
        if (isPipelineBlackListed(pipelineType)) {
            throw new PipelineBlacklistedException(pipelineType);
        }
    }
}
