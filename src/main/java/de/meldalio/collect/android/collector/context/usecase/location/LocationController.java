/*
 * Turns Android location-provider changes into two shared reactive streams: the current location
 * and the availability of the location settings. Each provider event triggers a Play Services
 * settings check for one high-accuracy request, and both outputs read the resulting status stream.
 * A SUCCESS status subscribes to gms location updates, and any other status switches to platform
 * LocationManager updates. Each new status replaces the previous location source. A suspended or
 * failed connection ends a stream quietly, while other errors reach subscribers. A separate stream
 * reports how many GNSS satellites are used in the fix.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import de.meldalio.collect.android.collector.common.exceptions.ConnectionFailedException;
import de.meldalio.collect.android.collector.common.exceptions.ConnectionSuspendedException;
import de.meldalio.collect.android.collector.context.usecase.location.gms.RxLocationRequest;
import de.meldalio.collect.android.collector.context.usecase.location.gms.RxLocationSettingsCheck;
import de.meldalio.collect.models.location.Location;

import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import androidx.core.content.ContextCompat;
import com.jakewharton.rx.ReplayingShare;

public class LocationController {

    /**
     * Serves as the desired interval of the gms request and as the minimum time between fallback
     * platform updates: 15 * 1000 = 15000 ms.
     */
    private static final int LOCATION_REQUEST_INTERVAL_MILLIS = 15 * 1000;

    private final Context mContext;
    /**
     * Starts as true and replays its latest value to each new subscriber, so every provider event
     * that switches onto it yields an immediate settings check.
     */
    private final Subject<Boolean> mPermissionStateChanges;
    private final Observable<LocationProviderState> mLocationProviderStateObservable;
    private final Observable<Location> mLocationObservable;

    /**
     * Package-private so the provider event stream can be supplied directly. The request is built
     * once and passed to both the settings check and the location updates, so both use the same
     * priority and interval.
     */
    LocationController(Context context,
                       Observable<LocationProviderStateChangedEvent> observeProviderState) {
        mPermissionStateChanges = BehaviorSubject.createDefault(true);
        mContext = context;
        LocationRequest locationRequest = newLocationRequest();

        // Built before both consumers because the location and provider-state pipelines subscribe
        // to this same shared status stream.
        Observable<Status> settingsStatuses = prepareSettingsCheck(
                observeProviderState,
                locationRequest);

        mLocationObservable = prepareLocation(
                settingsStatuses,
                locationRequest);

        mLocationProviderStateObservable = prepareLocationProviderState(settingsStatuses);
    }

    public LocationController(Context context) {
        // share() gives the broadcast-backed provider stream a single upstream subscription while
        // it has subscribers.
        this(context, RxLocationManager.observeLocationProviderChanges(context).share());
    }

    private Observable<Status> prepareSettingsCheck(
            Observable<LocationProviderStateChangedEvent> observeProviderState,
            LocationRequest locationRequest) {
        // Each switchMap drops the in-flight check when a newer provider event or permission value
        // arrives, so only the latest check emits. The fallback comes after both scheduler hops,
        // so connection errors end the stream without an error signal. share() means a subscriber
        // that joins later sees only statuses emitted after it joins.
        return observeProviderState
                .switchMap(this::permissionChanges)
                .switchMap(permissionsGranted -> checkSettingsFor(locationRequest, permissionsGranted))
                .map(Status::getStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(LocationController::settingsErrorFallback)
                .share();
    }

    private ObservableSource<Boolean> permissionChanges(LocationProviderStateChangedEvent locationProviderStateChangedEvent) throws Exception {
        return mPermissionStateChanges;
    }

    private ObservableSource<Status> checkSettingsFor(LocationRequest locationRequest, Boolean permissionsGranted) throws Exception {
        return checkLocationSettings(mContext, locationRequest);
    }

    private static ObservableSource<Status> settingsErrorFallback(Throwable t) throws Exception {
        // A suspended or failed Play Services connection completes the status stream without
        // emitting. Any other throwable is passed on unchanged.
        if (t instanceof ConnectionSuspendedException || t instanceof ConnectionFailedException) {
            return Observable.empty();
        }
        return Observable.error(t);
    }

    private Observable<Location> prepareLocation(
            Observable<Status> settingsStatuses,
            LocationRequest locationRequest) {
        // ReplayingShare keeps the most recent converted location and hands it to each new
        // subscriber at once, while all subscribers share one upstream subscription.
        return settingsStatuses
                .switchMap(status -> selectLocationSource(locationRequest, status))
                .map(LocationController::convertLocation)
                .onErrorResumeNext(LocationController::locationErrorFallback)
                .compose(ReplayingShare.instance());
    }

    private ObservableSource<android.location.Location> selectLocationSource(LocationRequest locationRequest, Status status) throws Exception {
        // Only SUCCESS uses the gms request. RESOLUTION_REQUIRED, SETTINGS_CHANGE_UNAVAILABLE and
        // any other code switch to platform updates from the best enabled provider.
        Observable<android.location.Location> locations = status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS
                ? requestLocation(locationRequest)
                : requestFallbackLocation();
        // Subscribing on the main thread registers the listeners on a thread with a Looper, which
        // LocationManager.requestLocationUpdates needs when no Looper is passed. Results then move
        // to io.
        return locations
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    private static Location convertLocation(android.location.Location location) throws Exception {
        // Android returns 0 for an accuracy, speed, bearing or altitude that the fix does not
        // have, so zero is stored as null. A device standing still with speed 0f therefore also
        // gets a null speed, while 1.5f stays 1.5f.
        Float accuracy = nullIfEquals(location.getAccuracy(), 0f);
        Float speed = nullIfEquals(location.getSpeed(), 0f);
        Float bearing = nullIfEquals(location.getBearing(), 0f);
        Double altitude = nullIfEquals(location.getAltitude(), 0.0);
        // The bearing-accuracy and speed-accuracy getters exist only from API 26, so older devices
        // use the constructor without them.
        if (Build.VERSION.SDK_INT < 26) {
            return new Location(
                    location.getLatitude(),
                    location.getLongitude(),
                    accuracy,
                    speed,
                    location.getProvider(),
                    bearing,
                    altitude,
                    new Date(location.getTime()));
        } else {
            Float bearingAccuracyDegrees = nullIfEquals(location.getBearingAccuracyDegrees(), 0f);
            Float speedAccuracyMetersPerSecond = nullIfEquals(location.getSpeedAccuracyMetersPerSecond(), 0f);
            return new Location(
                    location.getLatitude(),
                    location.getLongitude(),
                    accuracy,
                    speed,
                    location.getProvider(),
                    bearing,
                    bearingAccuracyDegrees,
                    altitude,
                    speedAccuracyMetersPerSecond,
                    new Date(location.getTime()));
        }
    }

    private static ObservableSource<Location> locationErrorFallback(Throwable throwable) throws Exception {
        // Same rule as the settings fallback: connection suspension or failure completes the
        // location stream, and anything else, including a missing-permission error, reaches
        // subscribers.
        if (throwable instanceof ConnectionSuspendedException || throwable instanceof ConnectionFailedException) {
            return Observable.empty();
        }
        return Observable.error(throwable);
    }

    private Observable<LocationProviderState> prepareLocationProviderState(Observable<Status> settingsStatuses) {
        // share() lets several provider-state observers use one mapping of the shared status
        // stream.
        return settingsStatuses
                .map(LocationController::buildProviderState)
                .onErrorResumeNext(LocationController::providerStateErrorFallback)
                .share();
    }

    private static LocationProviderState buildProviderState(Status gmsStatus) throws Exception {
        @LocationProviderState.State int state;
        // SUCCESS maps to AVAILABLE and RESOLUTION_REQUIRED maps to RESOLVABLE.
        // SETTINGS_CHANGE_UNAVAILABLE and every unlisted code fall through to UNAVAILABLE.
        switch (gmsStatus.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                state = LocationProviderState.AVAILABLE;
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                state = LocationProviderState.RESOLVABLE;
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            default:
                state = LocationProviderState.UNAVAILABLE;
        }
        return new LocationProviderState(state, gmsStatus);
    }

    private static ObservableSource<LocationProviderState> providerStateErrorFallback(Throwable throwable) throws Exception {
        // A suspended connection ends the stream quietly. A failed connection is reported once as
        // UPDATE_REQUIRED with no gms status, and other errors propagate.
        if (throwable instanceof ConnectionSuspendedException) {
            return Observable.empty();
        }
        if (throwable instanceof ConnectionFailedException) {
            return Observable.just(new LocationProviderState(LocationProviderState.UPDATE_REQUIRED, null));
        }
        return Observable.error(throwable);
    }

    public Observable<LocationProviderState> observeLocationProviderState() {
        return mLocationProviderStateObservable;
    }

    public Observable<Location> observeLocation() {
        return mLocationObservable;
    }

    /**
     * Wraps the single request in a settings request, so Play Services checks whether the current
     * device settings can satisfy it.
     */
    Observable<Status> checkLocationSettings(Context context,
                                             LocationRequest locationRequest) {
        LocationSettingsRequest locationSettingsRequest =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .build();
        return RxLocationSettingsCheck.create(context, locationSettingsRequest);
    }

    Observable<android.location.Location> requestLocation(LocationRequest locationRequest) {
        // Fails only when neither fine nor coarse location is granted. This error is not a
        // connection exception, so it passes through locationErrorFallback to location
        // subscribers.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new LocationPermissionNotGrantedException());
        } else {
            //noinspection MissingPermission
            return RxLocationRequest.create(mContext, locationRequest);
        }
    }

    Observable<android.location.Location> requestFallbackLocation() {
        // Uses the same 15000 ms as the minimum time between platform updates.
        return RxLocationManager.observeGnssLocationUpdates(mContext, LOCATION_REQUEST_INTERVAL_MILLIS);
    }

    private LocationRequest newLocationRequest() {
        // High-accuracy priority with a 15000 ms interval. The settings check judges the device
        // settings against exactly this request.
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(LOCATION_REQUEST_INTERVAL_MILLIS);
    }

    public Observable<GnssSatelliteEvent> observeSatellites() {
        // The listener is registered at subscription, so subscribing on the main thread attaches
        // it to the main Looper.
        return RxLocationManager.observeSatellites(mContext)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private static <T> T nullIfEquals(T value, T expected) {
        // Returns null when the value is null or equals() the expected value, and returns the
        // value otherwise. For example, nullIfEquals(0.0, 0.0) is null and nullIfEquals(12.3, 0.0)
        // is 12.3.
        return (value == null) ? null : (value.equals(expected) ? null : value);
    }
}
