/*
 * Builds one CollectorController per instance, wired to permissions, shared preferences, data
 * volume, battery, activity recognition, location, Wi-Fi, cellular, connectivity and scan-result
 * sources, then fans each collection out over the configured collection types. start only stores
 * the pipeline config. collect first clears subscriptions left from the previous call, then lets
 * every type subscribe with the controller, payload, callback, stored config and the connect event
 * id from the "kpiCollector" preferences. All resulting subscriptions live in one
 * CompositeDisposable, so only the latest collect's work stays attached; without a prior start the
 * config passed is null.
 */
package de.meldalio.collect.android.collector.context;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import com.google.common.base.Preconditions;

import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.common.rx.RxWifiManager;
import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionController;
import de.meldalio.collect.android.collector.context.usecase.battery.RxPowerConnection;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectorController;
import de.meldalio.collect.android.collector.context.usecase.datavolume.DataVolumeProvider;
import de.meldalio.collect.android.collector.context.usecase.location.LocationController;
import de.meldalio.collect.android.collector.context.usecase.network.cellular.CellularRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.network.wifi.WifiRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.permissions.PermissionController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Maybe;

@SuppressWarnings("unused")
public abstract class BaseContextCollector extends SeamlessApiHelper
        implements Pipeline.Collector<Object, NamedResult<Object>> {

    /**
     * Shared by every collection type on every collect; its sources are created once here rather
     * than per collection.
     */
    final CollectorController mCollectorController;
    /**
     * Preferences named "kpiCollector", read on each collect to supply the connect event id handed
     * to every type.
     */
    final SharedPrefController mKpiSharedPrefController;

    /**
     * Copy of the constructor varargs; its order is the order in which collect subscribes the
     * types.
     */
    private final List<CollectionTypes> mCollectionTypes;
    private Pipeline.Config mConfig;

    /**
     * Holds the subscriptions made by the latest collect until the next collect clears them.
     */
    private final CompositeDisposable mCompositeDisposable;

    BaseContextCollector(@NonNull Context context,
                         @NonNull DataVolumeProvider dataVolumeProvider,
                         @NonNull CollectionTypes... types) {
        super(context);
        // A null varargs array, as from a builder whose collectionTypes was never set, fails here
        // before any source is created.
        if (types == null) {
            throw new NullPointerException();
        }
        // mutable copy of the types, sized with some headroom
        int length = types.length;
        Preconditions.checkArgument(length >= 0, "arraySize");
        // Capacity is the length plus 5 plus a tenth of it, computed in long before clamping; e.g.
        // 3 types give 3 + 5 + 0 = 8 slots, 25 types give 25 + 5 + 2 = 32.
        long capacity = length + 5L + length / 10;
        int initialCapacity = capacity > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : capacity < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) capacity;
        List<CollectionTypes> collectionTypes = new ArrayList<>(initialCapacity);
        Collections.addAll(collectionTypes, types);
        mCollectionTypes = collectionTypes;
        mCompositeDisposable = new CompositeDisposable();

        // The provider is called per subscription, not now, so each subscriber gets a freshly read
        // data volume.
        final Observable dataVolumeObservable =
                Observable.create(emitter -> emitDataVolume(dataVolumeProvider, emitter));

        mKpiSharedPrefController = new SharedPrefController(context, "kpiCollector");

        Maybe scanResults;
        // Each source object is built once here; the Wi-Fi and telephony services come from the
        // application context, not the passed context.
        mCollectorController = new CollectorController(new PermissionController(context),
                new SharedPrefController(context, null),
                dataVolumeObservable,
                RxPowerConnection.observeBatteryPercentage(context),
                ActivityRecognitionController.getInstance(context),
                new LocationController(context),
                new WifiRecordHelper(
                        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)),
                new CellularRecordHelper(context,
                        (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)),
                RxConnectivityManager.observeNetworkConnectivityChanges(context),
                // the scan results source is turned into an Observable
                (scanResults = RxWifiManager.observeScanResults(context)).toObservable());

    }

    /**
     * Emits exactly one value and completes; an exception from the provider is delivered as
     * onError to the subscriber instead of being thrown out of subscribe.
     */
    private static void emitDataVolume(@NonNull DataVolumeProvider dataVolumeProvider,
                                       @NonNull ObservableEmitter<Object> e)
            throws Exception {
        try {
            e.onNext(dataVolumeProvider.provideDataVolume());
            e.onComplete();
        } catch (Exception e1) {
            e.onError(e1);
        }
    }

    @Override
    public void start(Pipeline.Config config) {
        mConfig = config;
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> payload, Pipeline.Callback<NamedResult<Object>> callback) {
        // release the subscriptions of an earlier collection
        if (!mCompositeDisposable.isDisposed()) {
            // clear disposes the held subscriptions but leaves the container usable, so the adds
            // below still take effect; dispose would make later adds dispose immediately.
            mCompositeDisposable.clear();
        }
        // An empty type list is rejected only here, after the earlier subscriptions have already
        // been released.
        if (mCollectionTypes == null || mCollectionTypes.isEmpty()) {
            throw new IllegalArgumentException("No collection types are set!");
        }

        for (CollectionTypes type : mCollectionTypes) {
            mCompositeDisposable.add(type.collect(mCollectorController, payload, callback, mConfig,
                    mKpiSharedPrefController.getConnectEventId()));
        }
    }

    /**
     * Base class for typed builders.
     */
    // suppress warning in base classes as they should not be instantiated anyway
    @SuppressWarnings({"rawtypes", "RedundantSuppression"})
    public abstract static class BaseBuilder<T extends BaseBuilder> {

        Context mContext;
        CollectionTypes[] mCollectionTypes;
        DataVolumeProvider mDataVolumeProvider;

        BaseBuilder() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public T setContext(Context context) {
            mContext = context;
            // The unchecked cast lets subclass builders chain their own methods; it holds because
            // each subclass passes itself as T, as ContextCollector.Builder does.
            return (T) this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public T dataVolumeProvider(@NonNull DataVolumeProvider dataVolumeProvider) {
            mDataVolumeProvider = dataVolumeProvider;
            return (T) this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public T collectionTypes(@NonNull CollectionTypes... collectionTypes) {
            // The array is kept as given; the collector's constructor copies it into its own list.
            mCollectionTypes = collectionTypes;
            return (T) this;
        }
    }

}
