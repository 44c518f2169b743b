/*
 * Builds the records the collectors deliver. A context record comes from zipping the satellite and
 * location, data-volume, battery and activity sources with permission and preference state read at
 * build time. Network records come from the first connection type and, when a SIM is present, from
 * signal strength. Wi-Fi scan-list records come from raw scan results. All sources arrive through
 * the constructor and are subscribed only when a returned stream is subscribed. Slow sources are
 * bounded by TIMEOUT_SECONDS and become absent Optionals, so a silent sensor alone does not block
 * the context record.
 */
package de.meldalio.collect.android.collector.context.usecase.collector;

import android.net.wifi.ScanResult;
import android.telephony.SignalStrength;

import com.google.android.gms.location.DetectedActivity;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionController;
import de.meldalio.collect.android.collector.context.usecase.device.DeviceInfoController;
import de.meldalio.collect.android.collector.context.usecase.location.GnssSatelliteEvent;
import de.meldalio.collect.android.collector.context.usecase.location.LocationController;
import de.meldalio.collect.android.collector.context.usecase.network.cellular.CellularRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.network.wifi.WifiRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.permissions.PermissionController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.datavolume.DataVolume;
import de.meldalio.collect.models.device.DeviceInfo;
import de.meldalio.collect.models.location.Location;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.records.ContextRecord;
import de.meldalio.collect.models.records.PermissionRecord;
import de.meldalio.collect.models.records.wifi.ScanResultRecord;
import de.meldalio.collect.models.records.wifi.WifiScanListRecord;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import com.google.common.base.Optional;

public class CollectorController {

    /**
     * Upper bound in seconds on waiting for satellite events and for detected activities before
     * they are treated as absent.
     */
    private static final int TIMEOUT_SECONDS = 10;

    private final Observable<DataVolume> mDataVolumeObservable;
    private final Observable<Integer> mBatteryPercentageObservable;
    private final Observable<NetworkType> mCurrentConnectionObservable;
    private final LocationController mLocationController;
    private final ActivityRecognitionController mActivityRecognitionController;
    private final WifiRecordHelper mWifiRecordHelper;
    private final CellularRecordHelper mCellRecordHelper;
    private final PermissionController mPermissionController;
    private final SharedPrefController mSharedPrefController;
    private final Observable<List<ScanResult>> mWifiScanResultObservable;

    public CollectorController(PermissionController permissionController, SharedPrefController sharedPrefController,
                               Observable<DataVolume> dataVolumeObservable,
                               Observable<Integer> batteryPercentageObservable,
                               ActivityRecognitionController activityRecognitionController,
                               LocationController locationController, WifiRecordHelper wifiRecordHelper,
                               CellularRecordHelper cellularRecordHelper,
                               Observable<NetworkType> currentConnectionObservable,
                               Observable<List<ScanResult>> wifiScanResultObservable) {
        mPermissionController = permissionController;
        mSharedPrefController = sharedPrefController;
        mDataVolumeObservable = dataVolumeObservable;
        mBatteryPercentageObservable = batteryPercentageObservable;
        mActivityRecognitionController = activityRecognitionController;
        mLocationController = locationController;
        mWifiRecordHelper = wifiRecordHelper;
        mCellRecordHelper = cellularRecordHelper;
        mCurrentConnectionObservable = currentConnectionObservable;
        mWifiScanResultObservable = wifiScanResultObservable;
    }

    /**
     * Single.zip subscribes to all four sources and emits one record once each has produced a
     * value. An error from any source fails the whole Single, and the record is not built.
     */
    public Single<ContextRecord> observeContextRecord(boolean roaming) {
        Single<AbstractMap.SimpleEntry<Optional<GnssSatelliteEvent>, Optional<Location>>> satellitesAndLocation = observeSatellitesAndLocation();

        // If the data-volume source completes without emitting, DataVolume(true) is emitted
        // instead, so this input never fails the zip for lack of a value.
        Single<DataVolume> firstDataVolume = mDataVolumeObservable.first(new DataVolume(true));
        Single<DataVolume> dataVolume = firstDataVolume.subscribeOn(Schedulers.io());

        // An empty battery source fails the zip with NoSuchElementException. A value of -1 is
        // passed through here and omitted from the record later.
        Single<Integer> batteryPercentage = mBatteryPercentageObservable.firstOrError();

        Observable<List<DetectedActivity>> detectedActivities = mActivityRecognitionController.observeDetectedActivity();
        // Detected activities pass through timeoutToOptional before being combined, so
        // TIMEOUT_SECONDS applies to them as well.
        Observable<Optional<List<DetectedActivity>>> detectedActivity = detectedActivities.compose(this::timeoutToOptional);

        // The activity input yields absent on timeout or error through timeoutToOptional. However,
        // firstOrError still fails if the activity source completes without any item before the
        // timeout.
        return Single.zip(satellitesAndLocation, dataVolume, batteryPercentage, detectedActivity.firstOrError(),
                (AbstractMap.SimpleEntry<Optional<GnssSatelliteEvent>, Optional<Location>> satelliteAndLocation, DataVolume dataVolumePayload,
                 Integer batteryPercentageResult, Optional<List<DetectedActivity>> detectedActivityResult) -> buildContextRecord(roaming, satelliteAndLocation, dataVolumePayload, batteryPercentageResult, detectedActivityResult));

    }

    /**
     * Each optional part is set only when it is available, while permissions, the
     * connection-management flag and roaming are always set. For example, with battery -1 and no
     * location, the record has neither a charge nor a location field.
     */
    private ContextRecord buildContextRecord(boolean roaming, AbstractMap.SimpleEntry<Optional<GnssSatelliteEvent>, Optional<Location>> satelliteAndLocation,
                                             DataVolume dataVolumePayload, Integer batteryPercentageResult, Optional<List<DetectedActivity>> detectedActivityResult) throws Exception {
        ContextRecord.Builder builder = new ContextRecord.Builder();
        Optional<GnssSatelliteEvent> satellite = satelliteAndLocation.getKey();
        Optional<Location> location = satelliteAndLocation.getValue();
        if (satellite.isPresent()) {
            builder.setSatelliteCount(satellite.get().getSatelliteCount());
        }

        if (location.isPresent()) {
            builder.setLocation(CoreMapperUtil.toCoreLocation(location.get()));
            builder.setLocationTime(location.get().getLocationTime());
        }

        // When the payload reports not available, all three volume fields are left unset together,
        // never just some of them.
        if (!dataVolumePayload.isNotAvailable()) {
            builder.setInitialHighSpeedVolume(dataVolumePayload.getInitialVolume())
                    .setUsedHighSpeedVolume(dataVolumePayload.getUsedVolume())
                    .setRemainingHighSpeedVolumeValidity(dataVolumePayload.getRemainingSeconds());
        }

        // -1 is the marker for an unknown battery level, so only real percentages reach the
        // builder.
        if (batteryPercentageResult != -1) {
            builder.setRemainingBatteryCharge(batteryPercentageResult);
        }

        if (detectedActivityResult.isPresent()) {
            builder.setDetectedActivities(CoreMapperUtil
                    .transformListOfActivityTypes(detectedActivityResult.get()));
        }

        // Permission states are read when the zip fires, not when observeContextRecord is called,
        // so changes made while waiting are reflected.
        builder.setPermissions(getPermissionRecord());

        builder.setConnectionManagementEnabled(mSharedPrefController.getConnectionManagementEnabled());
        builder.setRoaming(roaming);

        return builder.build();
    }

  /**
   * take(1) limits the stream to the first connection type. The result completes only after the
   * inner stream for that type completes, because flatMap waits for inner sources.
   */
  public Observable<List<Object>> getNetworkRecords() {

    return mCurrentConnectionObservable
        .take(1L)
        .flatMap(this::networkRecordsFor, false,
            Integer.MAX_VALUE,
            Observable.bufferSize());
  }

  /**
   * With no SIM, one list is emitted at once: a Wi-Fi record when the type is WIFI, otherwise an
   * empty list. With a SIM, each signal-strength emission produces a list through
   * appendCellularRecord.
   */
  private ObservableSource<List<Object>> networkRecordsFor(NetworkType networkType) throws Exception {
    List<Object> networkRecords = new ArrayList<>();
    if (mCellRecordHelper.isSimCardAbsent()) {
      if (networkType == NetworkType.WIFI) {
        networkRecords.add(mWifiRecordHelper.getWifiRecord());
      }
      return Observable.just(networkRecords);
    } else {
      Observable<SignalStrength> signalStrength = mCellRecordHelper.getSignalStrength();
      return signalStrength.map(strength -> appendCellularRecord(networkType, networkRecords, strength));
    }
  }

  private List<Object> appendCellularRecord(NetworkType networkType, List<Object> networkRecords,
      SignalStrength signalstrength) throws Exception {
    // The Wi-Fi record comes before the cellular one. On WIFI with a SIM the list is [wifi,
    // cellular]; on any other type it is just [cellular].
    if (networkType == NetworkType.WIFI) {
      networkRecords.add(mWifiRecordHelper.getWifiRecord());
    }
    networkRecords.add(mCellRecordHelper.getCellularRecord(signalstrength));
    return networkRecords;
  }

    // Observes stream and gets latest change from satellites and locations, or empty if none.
    Single<AbstractMap.SimpleEntry<Optional<GnssSatelliteEvent>, Optional<Location>>> observeSatellitesAndLocation() {
        // The satellite chain ends at the first fix or after TIMEOUT_SECONDS, whichever is first;
        // its last event (or none) is combined with the latest location (or none).
        Observable<Optional<GnssSatelliteEvent>> lastSatellite = mLocationController.observeSatellites()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .takeUntil(GnssSatelliteEvent::hasFix)
                .takeUntil(Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS))
                .map(Optional::of)
                .last(Optional.absent())
                .toObservable();

        // An empty location comes first in this source, so there is always a latest one.
        Observable<Optional<Location>> latestLocation = Observable.concat(
                Observable.just(Optional.<Location>absent()),
                mLocationController.observeLocation().map(Optional::of));

        // withLatestFrom emits only when the satellite chain emits, which happens once after that
        // chain ends, and pairs it with the newest location seen so far. The location stream
        // starts with absent, so there is always a partner, and singleOrError receives exactly one
        // pair. A location that arrives after the satellite chain ends is not used.
        return lastSatellite
                .withLatestFrom(latestLocation, AbstractMap.SimpleEntry::new)
                .singleOrError();
    }

    /**
     * Reads the current device info from DeviceInfoController on every call; nothing is cached
     * here.
     */
    public DeviceInfo getDeviceInfo(Pipeline.Config deviceConfig) {
        return DeviceInfoController.getCurrentDeviceInfo(deviceConfig);
    }

    /**
     * Each call builds a fresh record from the permission controller's current states for
     * background location, foreground location and activity recognition.
     */
    private PermissionRecord getPermissionRecord() {
        return new PermissionRecord.Builder()
                .setAccessBackgroundLocationPermission(mPermissionController.getAccessBackgroundPermissionState())
                .setForegroundLocation(mPermissionController.getForegroundLocationPermissionState())
                .setActivityRecognitionPermission(mPermissionController.getActivityRecognitionPermissionState())
                .build();
    }

    /**
     * Wraps each item in Optional. If no item arrives within TIMEOUT_SECONDS, measured from
     * subscription and again between items, the stream switches to a single absent value. Errors
     * also become absent. For example, if activity recognition stays silent for 10 seconds, the
     * context record is built without detected activities.
     */
    private <T> Observable<Optional<T>> timeoutToOptional(Observable<T> observable) {
        Observable<Optional<T>> optionals = observable.map(Optional::of);
        return optionals
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.io(), Observable.just(Optional.absent()))
                .onErrorReturn(Functions.justFunction(Optional.absent()));
    }

    public Observable<WifiScanListRecord> observeWifiScanListRecord() {
        // Every scan list is mapped on its own with unbounded concurrency. A non-empty list yields
        // one record, and an empty list yields nothing.
        return mWifiScanResultObservable.flatMap(CollectorController::toWifiScanListRecord, false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    private static ObservableSource<WifiScanListRecord> toWifiScanListRecord(List<ScanResult> scanResults) throws Exception {
        // Returning empty instead of a record means a scan-list record with zero entries is never
        // produced.
        if (scanResults.isEmpty()) {
            return Observable.empty();
        }
        List<ScanResultRecord> scanResultList = new ArrayList<>();
        Iterator<ScanResult> iterator = scanResults.iterator();
        // Entries are converted in iteration order, so the record keeps the order of the scan
        // results it was given.
        while (iterator.hasNext()) {
            ScanResult result = iterator.next();
            scanResultList.add(CoreMapperUtil.toScanResultRecord(result));
        }
        return Observable.just(new WifiScanListRecord(scanResultList));
    }
}
