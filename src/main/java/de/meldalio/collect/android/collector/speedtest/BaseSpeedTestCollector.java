/*
 * Base for collectors that run speed tests on a trigger. Each collect clears the subscriptions of
 * the previous run and skips the run when roaming on cellular. Otherwise it starts every
 * configured SpeedTestTypes entry through one shared controller, passing the callback, the config
 * and the connect event id. That id is read from the same "kpiCollector" preferences KpiCollector
 * writes. The observe methods give direct access to the controller's single tests. start must come
 * before collect, because the roaming check reads mConfig.
 */
package de.meldalio.collect.android.collector.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestCollectorController;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import app.core.Logger;

public abstract class BaseSpeedTestCollector implements Pipeline.Collector<Object, NamedResult<Object>> {

    /**
     * Version tag with dots turned into underscores, e.g. "0.12.2" becomes "0_12_2".
     */
    public static final String SPEED_TEST_VERSION = "oberon_android_v_" + "0.12.2".replace(".", "_");

    final CompositeDisposable mCompositeDisposable;
    final SpeedTestCollectorController mSpeedTestCollectorController;
    private final Context mContext;
    final SpeedTestTypes[] mSpeedTestTypes;
    private Pipeline.Config mConfig;
    /**
     * Opens the same preferences name as KpiCollector so speed tests can be tied to the last
     * connect event.
     */
    final SharedPrefController mKpiSharedPrefController;

    /**
     * Self-typed builder: each setter casts this to T, so chained calls keep the subclass type and
     * reach its build method.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder> {
        Context mContext;
        SpeedTestTypes[] mSpeedTestTypes;

        BaseBuilder() {
        }

        public T setContext(Context context) {
            mContext = context;
            return (T) this;
        }

        public T setSpeedTestTypes(SpeedTestTypes... speedTestTypes) {
            this.mSpeedTestTypes = speedTestTypes;
            return (T) this;
        }
    }

    BaseSpeedTestCollector(Context context, SpeedTestTypes... speedTestTypes) {
        mContext = context;
        mSpeedTestTypes = speedTestTypes;
        mSpeedTestCollectorController = new SpeedTestCollectorController(context);
        mCompositeDisposable = new CompositeDisposable();
        mKpiSharedPrefController = new SharedPrefController(context, "kpiCollector");
    }

    @Override
    public void start(Pipeline.Config config) {
        mConfig = config;
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback) {
        // clear disposes the previous run's subscriptions but keeps the composite usable, so a new
        // trigger cancels a test still running from the last one.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        // Checked on every collect, so a collector built without types throws here, not at build
        // time.
        if (mSpeedTestTypes == null || mSpeedTestTypes.length == 0) {
            throw new IllegalArgumentException("No speedtest types are set!");
        }

        // A roaming skip happens after the clear, so it also ends any previous run.
        if (isRoaming(triggerPayload)) {
            Logger.debug("No data collection while Roaming in Cellular network!");
            return;
        }

        for (SpeedTestTypes speedTest : mSpeedTestTypes) {
            // The connect event id is read separately for each test type at the moment it starts.
            mCompositeDisposable.add(speedTest.collect(triggerPayload, mSpeedTestCollectorController, callback, mConfig, mKpiSharedPrefController.getConnectEventId()));
        }
    }

    @SuppressLint("RestrictedApi")
    private boolean isRoaming(Pipeline.TriggerPayload<Object> triggerPayload) {
        // Roaming counts only when the config's ROAMING_STATE flag, false by default, and the
        // payload's network type say so.
        return RxConnectivityManager.isRoamingWhileCellular(mContext, mConfig.getBoolean(CoreConfig.ROAMING_STATE, false),
                CoreMessageUtil.getNetworkTypeFromPayload(triggerPayload.getPayload()));
    }

    /**
     * These observe methods go straight to the controller. They skip the roaming check and are not
     * added to mCompositeDisposable.
     */
    public Single<SpeedTestRecord> observeNetworkClassification(NetworkType networkType) {
        return mSpeedTestCollectorController.observeNetworkPredictionResult(networkType);
    }

    public Single<SpeedTestRecord> observeIcmpTestResult(NetworkType networkType, SpeedTestConfiguration config) {
        return mSpeedTestCollectorController.observeIcmpTestResult(networkType, config);
    }

    public Single<SpeedTestRecord> observeFlashTcpDownloadResult(NetworkType networkType, SpeedTestConfiguration config) {
        return mSpeedTestCollectorController.observeFlashTcpDownloadResult(networkType, config);
    }

    public Single<SpeedTestRecord> observeFlashTcpUploadResult(NetworkType networkType, SpeedTestConfiguration config) {
        return mSpeedTestCollectorController.observeFlashTcpUploadResult(networkType, config);
    }

    public Single<SpeedTestRecord> observeTcpDownloadResult(NetworkType networkType, SpeedTestConfiguration config) {
        return mSpeedTestCollectorController.observeTcpDownloadResult(networkType, config);
    }

    public Single<SpeedTestRecord> observeTcpUploadResult(NetworkType networkType, SpeedTestConfiguration config) {
        return mSpeedTestCollectorController.observeTcpUploadResult(networkType, config);
    }

    public Single<SpeedTestRecord> observeFullSpeedTest(NetworkType networkType, CombinedTest combinedTest, SpeedTestConfiguration config) {
        return mSpeedTestCollectorController.observeFullSpeedTestResult(networkType, combinedTest, config);
    }

    /**
     * Cancels a full test through the controller.
     */
    public void cancelFullTest() {
        mSpeedTestCollectorController.cancelFullTest();
    }
}
