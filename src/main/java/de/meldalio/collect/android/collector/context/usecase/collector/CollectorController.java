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

import o.LocationMapper;
import o.OptionalMapper;
import app.core.PairCombiner;
import o.SatelliteMapper;
import o.StopPredicate;
import o.inn;
import o.inr;
import o.ins;
import o.int_;
import o.inx;
import o.iob;
import o.iom;
import o.iov;
import o.ipc;
import o.itq;
import o.iup;
import o.iur;
import o.ius;
import o.iut;
import o.ivh;
import o.ivl;
import o.ivn;
import o.ivo;
import o.ivp;
import o.ivx;
import o.iwn;
import o.iwu;
import o.iyq;
import o.ld;

/**
 * Builds the records delivered by the CollectionTypes constants from the observables and helpers
 * passed in at construction. All fields are final and set only in the constructor.
 */
public class CollectorController {

    /**
     * Shared by the satellite chain and the detected-activity chain, both with TimeUnit.SECONDS,
     * so each gets 10 seconds.
     */
    private static final int TIMEOUT_SECONDS = 10;

    private final inn<DataVolume> mDataVolumeObservable;
    private final inn<Integer> mBatteryPercentageObservable;
    private final inn<NetworkType> mCurrentConnectionObservable;
    private final LocationController mLocationController;
    private final ActivityRecognitionController mActivityRecognitionController;
    private final WifiRecordHelper mWifiRecordHelper;
    private final CellularRecordHelper mCellRecordHelper;
    private final PermissionController mPermissionController;
    private final SharedPrefController mSharedPrefController;
    private final inn<List<ScanResult>> mWifiScanResultObservable;

    public CollectorController(PermissionController permissionController, SharedPrefController sharedPrefController,
                               inn<DataVolume> dataVolumeObservable,
                               inn<Integer> batteryPercentageObservable,
                               ActivityRecognitionController activityRecognitionController,
                               LocationController locationController, WifiRecordHelper wifiRecordHelper,
                               CellularRecordHelper cellularRecordHelper,
                               inn<NetworkType> currentConnectionObservable,
                               inn<List<ScanResult>> wifiScanResultObservable) {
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
     * Combines four sources into one ContextRecord: satellites with location, data volume, battery
     * percentage and detected activities. Roaming is not observed; it is copied into the record as
     * given.
     */
    public inx<ContextRecord> observeContextRecord(boolean roaming) {
        inx<AbstractMap.SimpleEntry<ld<GnssSatelliteEvent>, ld<Location>>> satellitesAndLocation = observeSatellitesAndLocation();

        // A DataVolume built with true is supplied along with the source. buildContextRecord
        // writes the volume fields only when isNotAvailable() is false.
        inx<DataVolume> firstDataVolume = mDataVolumeObservable.ˋ(new DataVolume(true));
        ins scheduler = iyq.ˏ();
        ipc.ˏ(scheduler, "scheduler is null");
        iwn dataVolume = new iwn<>(firstDataVolume, scheduler);

        inn<Integer> batteryPercentageObservable = mBatteryPercentageObservable;
        itq batteryPercentage = new itq<>(batteryPercentageObservable, null);

        inn<List<DetectedActivity>> detectedActivities = mActivityRecognitionController.observeDetectedActivity();
        int_ activityComposer = this::timeoutToOptional;
        // Detected activities pass through timeoutToOptional before being combined, so
        // OptionalMapper and TIMEOUT_SECONDS apply to them as well.
        inn detectedActivity = inn.ˊ(((int_) ipc.ˏ(activityComposer, "composer is null")).apply(detectedActivities));

        return inx.ˎ(satellitesAndLocation, dataVolume, batteryPercentage, new itq(detectedActivity, null),
                (AbstractMap.SimpleEntry<ld<GnssSatelliteEvent>, ld<Location>> satelliteAndLocation, DataVolume dataVolumePayload,
                 Integer batteryPercentageResult, ld<List<DetectedActivity>> detectedActivityResult) -> buildContextRecord(roaming, satelliteAndLocation, dataVolumePayload, batteryPercentageResult, detectedActivityResult));

    }

    /**
     * Optional parts are left unset rather than filled with defaults. Permissions, connection
     * management and roaming are always set.
     */
    private ContextRecord buildContextRecord(boolean roaming, AbstractMap.SimpleEntry<ld<GnssSatelliteEvent>, ld<Location>> satelliteAndLocation,
                                             DataVolume dataVolumePayload, Integer batteryPercentageResult, ld<List<DetectedActivity>> detectedActivityResult) throws Exception {
        ContextRecord.Builder builder = new ContextRecord.Builder();
        ld<GnssSatelliteEvent> satellite = satelliteAndLocation.getKey();
        ld<Location> location = satelliteAndLocation.getValue();
        if (satellite.ॱ()) {
            builder.setSatelliteCount(satellite.ˎ().getSatelliteCount());
        }

        if (location.ॱ()) {
            builder.setLocation(CoreMapperUtil.toCoreLocation(location.ˎ()));
            builder.setLocationTime(location.ˎ().getLocationTime());
        }

        if (!dataVolumePayload.isNotAvailable()) {
            builder.setInitialHighSpeedVolume(dataVolumePayload.getInitialVolume())
                    .setUsedHighSpeedVolume(dataVolumePayload.getUsedVolume())
                    .setRemainingHighSpeedVolumeValidity(dataVolumePayload.getRemainingSeconds());
        }

        // -1 means the battery level is unknown, so no charge is recorded. The comparison unboxes
        // the Integer, so a null value throws NullPointerException.
        if (batteryPercentageResult != -1) {
            builder.setRemainingBatteryCharge(batteryPercentageResult);
        }

        if (detectedActivityResult.ॱ()) {
            builder.setDetectedActivities(CoreMapperUtil
                    .transformListOfActivityTypes(detectedActivityResult.ˎ()));
        }

        // Permissions are read when the record is assembled, not when the sources emitted.
        builder.setPermissions(getPermissionRecord());

        builder.setConnectionManagementEnabled(mSharedPrefController.getConnectionManagementEnabled());
        builder.setRoaming(roaming);

        return builder.build();
    }

  /**
   * Each NetworkType is turned into a list of records by networkRecordsFor, and that list may be
   * empty.
   */
  public inn<List<Object>> getNetworkRecords() {

    return mCurrentConnectionObservable
        .ॱ(1L)
        .ˎ(this::networkRecordsFor,
            Integer.MAX_VALUE,
            inn.ˋ());
  }

  private inr networkRecordsFor(NetworkType networkType) throws Exception {
    List<Object> networkRecords = new ArrayList<>();
    // Without a SIM no cellular record is built. On a connection other than WIFI this yields an
    // empty list, which the NETWORK constant then ignores.
    if (mCellRecordHelper.isSimCardAbsent()) {
      if (networkType == NetworkType.WIFI) {
        networkRecords.add(mWifiRecordHelper.getWifiRecord());
      }
      return inn.ˊ(networkRecords);
    } else {
      // With a SIM the list is filled only when a SignalStrength arrives, because the cellular
      // record is built from it.
      inn signalStrength = mCellRecordHelper.getSignalStrength();
      return new iut<>(signalStrength, (SignalStrength strength) ->
              appendCellularRecord(networkType, networkRecords, strength));
    }
  }

  /**
   * Appends the WIFI record first, then the cellular one, and returns the same list it was given.
   * Example: on WIFI with a SIM the list ends up holding two records.
   */
  private List appendCellularRecord(NetworkType networkType, List networkRecords,
      SignalStrength signalstrength) throws Exception {
    if (networkType == NetworkType.WIFI) {
      networkRecords.add(mWifiRecordHelper.getWifiRecord());
    }
    networkRecords.add(mCellRecordHelper.getCellularRecord(signalstrength));
    return networkRecords;
  }

    // Observes stream and gets latest change from satellites and locations, or empty if none.
    inx<AbstractMap.SimpleEntry<ld<GnssSatelliteEvent>, ld<Location>>> observeSatellitesAndLocation() {
        inn satellites = mLocationController.observeSatellites();
        ins subscribeScheduler = iob.ˎ();
        ipc.ˏ(subscribeScheduler, "scheduler is null");
        ivn subscribedSatellites = new ivn<>(satellites, subscribeScheduler);
        ins observeScheduler = iyq.ॱ();
        int bufferSize = inn.ˋ();
        ipc.ˏ(observeScheduler, "scheduler is null");
        ipc.ॱ(bufferSize, "bufferSize");
        iup observedSatellites = new iup<>(subscribedSatellites, observeScheduler, bufferSize);
        StopPredicate stopPredicate = StopPredicate.INSTANCE;
        ipc.ˏ(stopPredicate, "stopPredicate is null");
        ivp satellitesUntilStop = new ivp<>(observedSatellites, stopPredicate);
        // TIMEOUT_SECONDS gives this timer 10 seconds. The satellite chain is bounded by it
        // together with StopPredicate.
        inn timeout = inn.ˏ(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        ipc.ˏ(timeout, "other is null");
        ivl satellitesUntilTimeout = new ivl<>(satellitesUntilStop, timeout);
        SatelliteMapper satelliteMapper = SatelliteMapper.INSTANCE;
        ipc.ˏ(satelliteMapper, "mapper is null");
        iut optionalSatellites = new iut<>(satellitesUntilTimeout, satelliteMapper);
        ld noSatellite = ld.ˏ();
        ipc.ˏ(noSatellite, "defaultItem is null");
        // noSatellite is the default for this stage when the chain above yields no item.
        ius lastSatellite = new ius<>(optionalSatellites, noSatellite);
        iwu lastSatelliteObservable = new iwu<>(lastSatellite);

        inn locations = mLocationController.observeLocation();
        LocationMapper locationMapper = LocationMapper.INSTANCE;
        ipc.ˏ(locationMapper, "mapper is null");
        iut optionalLocations = new iut<>(locations, locationMapper);
        ld noLocation = ld.ˏ();
        ipc.ˏ(noLocation, "item is null");
        // noLocation is placed ahead of the mapped locations, so an empty location comes first in
        // this source.
        inn latestLocation = inn.ˊ(inn.ˊ(noLocation), optionalLocations);

        PairCombiner combiner = PairCombiner.INSTANCE;
        ipc.ˏ(latestLocation, "other is null");
        ipc.ˏ(combiner, "combiner is null");
        ivx satelliteWithLocation = new ivx<>(lastSatelliteObservable, combiner, latestLocation);
        return new ivh<>(satelliteWithLocation);
    }

    public DeviceInfo getDeviceInfo(Pipeline.Config deviceConfig) {
        return DeviceInfoController.getCurrentDeviceInfo(deviceConfig);
    }

    private PermissionRecord getPermissionRecord() {
        return new PermissionRecord.Builder()
                .setAccessBackgroundLocationPermission(mPermissionController.getAccessBackgroundPermissionState())
                .setForegroundLocation(mPermissionController.getForegroundLocationPermissionState())
                .setActivityRecognitionPermission(mPermissionController.getActivityRecognitionPermissionState())
                .build();
    }

    /**
     * Maps each item with OptionalMapper and applies TIMEOUT_SECONDS with an empty result as
     * fallback. The same empty value also backs emptySupplier.
     */
    private <T> inn<ld<T>> timeoutToOptional(inn<T> observable) {
        OptionalMapper optionalMapper = OptionalMapper.INSTANCE;
        ipc.ˏ(optionalMapper, "mapper is null");
        iut optionals = new iut<>(observable, optionalMapper);
        TimeUnit unit = TimeUnit.SECONDS;
        inn emptyFallback = inn.ˊ(ld.ˏ());
        ipc.ˏ(emptyFallback, "other is null");
        ins scheduler = iyq.ॱ();
        ipc.ˏ(unit, "timeUnit is null");
        ipc.ˏ(scheduler, "scheduler is null");
        ivo timedOptionals = new ivo<>(optionals, TIMEOUT_SECONDS, unit, scheduler, emptyFallback);
        ld empty = ld.ˏ();
        ipc.ˏ(empty, "item is null");
        iom emptySupplier = iov.ˏ(empty);
        ipc.ˏ(emptySupplier, "valueSupplier is null");
        return new iur<>(timedOptionals, emptySupplier);
    }

    public inn<WifiScanListRecord> observeWifiScanListRecord() {
        return mWifiScanResultObservable.ˎ(CollectorController::toWifiScanListRecord, Integer.MAX_VALUE, inn.ˋ());
    }

    /**
     * An empty scan yields no record at all, not a WifiScanListRecord with an empty list. Each
     * element must be a ScanResult, or the cast throws ClassCastException. Order is kept: three
     * results give three ScanResultRecords in the same order.
     */
    private static inr toWifiScanListRecord(List scanResults) throws Exception {
        if (scanResults.isEmpty()) {
            return inn.ˊ();
        }
        List<ScanResultRecord> scanResultList = new ArrayList<>();
        Iterator iterator = scanResults.iterator();
        while (iterator.hasNext()) {
            ScanResult result = (ScanResult) iterator.next();
            scanResultList.add(CoreMapperUtil.toScanResultRecord(result));
        }
        return inn.ˊ(new WifiScanListRecord(scanResultList));
    }
}
