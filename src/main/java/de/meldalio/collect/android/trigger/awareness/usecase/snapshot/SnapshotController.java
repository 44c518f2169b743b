/*
 * Produces one device location as an RxJava Observable. A location-settings check for high
 * accuracy runs first. When it succeeds, updates are requested from the best enabled
 * LocationManager provider, with a 30-second timeout. When the check or that source fails, the
 * chain switches to the Awareness snapshot API. Each Play services Task result is passed into an
 * Rx emitter through a completion listener, and the platform listener is removed when its
 * subscription is disposed.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.snapshot;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import de.meldalio.collect.android.trigger.awareness.exceptions.GpsResolutionNotSatisfied;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.LocationResponse;
import com.google.android.gms.tasks.Task;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposables;
import app.core.Logger;
import androidx.core.content.ContextCompat;

public final class SnapshotController {

    /**
     * Seconds allowed before the first location, and between later ones, before the update source
     * is swapped for an empty one that completes.
     */
    private static final long GNSS_LOCATION_UPDATE_TIMEOUT = 30;
    /**
     * Minimum time in milliseconds between platform updates, passed as minTime to
     * requestLocationUpdates together with a minimum distance of zero.
     */
    private static final int LOCATION_REQUEST_INTERVAL_MILLIS = 15_000;

    private SnapshotController() {
        // Throwing here makes even reflective instantiation fail, so the class is reachable only
        // through its static methods.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Takes GNSS location updates when the high-accuracy location settings are satisfied.
     * Otherwise emits the snapshot location. Only the first location is emitted.
     */
    public static Observable<Location> observeLocation(Context context) {
        // Settings check first: a satisfied check goes on to GNSS location updates, and any
        // error, including GpsResolutionNotSatisfied, is replaced by the snapshot source. take(1)
        // completes after the first location and disposes everything upstream.
        return observeGpsResolution(context)
                .switchMap(satisfied -> fallbackToGnssLocation(context, null))
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<Location>>) error -> resumeWithSnapshotLocation(context, error))
                .take(1L);
    }

    /**
     * The error value is not inspected, so every upstream failure, from the settings check or from
     * the update source, leads to the same snapshot request.
     */
    public static ObservableSource<Location> resumeWithSnapshotLocation(Context context, Object error) {
        return observeSnapshotLocation(context);
    }

    /**
     * On timeout the update source is disposed, which removes its listener, and the empty fallback
     * completes. doOnComplete also runs when requestGnssUpdates completes at once for lack of
     * permission, LocationManager or provider.
     */
    public static ObservableSource<Location> fallbackToGnssLocation(Context context, Throwable error) {
        return observeGnssLocationUpdates(context, LOCATION_REQUEST_INTERVAL_MILLIS)
                .timeout(GNSS_LOCATION_UPDATE_TIMEOUT, TimeUnit.SECONDS, Observable.empty())
                .doOnComplete(SnapshotController::logGnssTimeout);
    }

    public static void logGnssTimeout() {
        Logger.log("Timeout Gnss Location updates! Give up!");
    }

    /**
     * Requests a single location from the snapshot API.
     */
    public static void requestSnapshotLocation(Context context, Emitter emitter) {
        // The completion listener fires for success and failure alike, and both branches of
        // emitSnapshotLocation complete the emitter.
        Awareness.getSnapshotClient(context).getLocation()
                .addOnCompleteListener(task -> emitSnapshotLocation(emitter, task));
    }

    @SuppressLint("MissingPermission")
    private static Observable<Location> observeSnapshotLocation(Context context) {
        return Observable.create(emitter -> requestSnapshotLocation(context, emitter));
    }

    public static void emitSnapshotLocation(Emitter<Location> emitter, Task<LocationResponse> taskResult) {

        // A failed task, a null response or a null location completes the emitter without an item,
        // so the snapshot source can end empty rather than with an error.
        if (taskResult.isSuccessful() && taskResult.getResult() != null && taskResult.getResult().getLocation() != null) {

            Logger.log("Snapshot Location: %s", taskResult.getResult().getLocation());

            emitter.onNext(taskResult.getResult().getLocation());
            emitter.onComplete();

        } else {

            Logger.error(taskResult.getException(), "Snapshot Location failed!");
            emitter.onComplete();

        }
    }

    private static Observable<?> observeGpsResolution(Context context) {

        // The settings client is asked whether the current device settings satisfy one request
        // with PRIORITY_HIGH_ACCURACY.
        LocationSettingsRequest locationSettings = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .build();

        // Emits one marker object on success and does not complete afterwards, so the end of the
        // whole chain comes from take(1) in observeLocation.
        return Observable.<Object>create(emitter -> checkGpsSettings(context, locationSettings, emitter));
    }

    public static void checkGpsSettings(Context context, LocationSettingsRequest locationSettings, Emitter emitter) {
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(locationSettings).addOnCompleteListener(task -> emitGpsResolutionResult(emitter, task));
    }

    public static void emitGpsResolutionResult(Emitter<Object> emitter, Task<?> taskResult) {
        try {
            // getResult(ApiException.class) rethrows a task failure of that type directly, which
            // is how an unsatisfied settings check reaches the catch block.
            taskResult.getResult(ApiException.class);

            // No exception -> location settings satisfied
            emitter.onNext(new Object());
        } catch (ApiException e) {
            Logger.log("GPS RESOLUTION NOT SATISFIED");
            // The ApiException is replaced by GpsResolutionNotSatisfied, which observeLocation's
            // onErrorResumeNext turns into the snapshot request.
            emitter.onError(new GpsResolutionNotSatisfied());
        }
    }

    private static Observable<Location> observeGnssLocationUpdates(Context context, long requestIntervalMillis) {
        return Observable.create(emitter -> requestGnssUpdates(context, requestIntervalMillis, emitter));
    }

    public static void requestGnssUpdates(Context context, long requestIntervalMillis, ObservableEmitter<Location> emitter) {

        // Without fine location permission no updates are requested, and the source completes
        // without a location.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
            return;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            emitter.onComplete();
            return;
        }

        // An empty Criteria with enabledOnly set to true picks the best of the currently enabled
        // providers, which need not be GPS.
        String fallbackProvider = locationManager.getBestProvider(new Criteria(), true);

        if (fallbackProvider == null) {
            // No enabled location provider available.
            emitter.onComplete();
            return;
        }

        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Logger.log("Fallback location: %s", location);
                // Each update is forwarded without completing; the stream is ended from outside by
                // take(1) or the timeout, both of which dispose it.
                emitter.onNext(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {/* This code block is left intentionally blank */}

            @Override
            public void onProviderEnabled(String provider) {/* This code block is left intentionally blank */}

            @Override
            public void onProviderDisabled(String provider) {/* This code block is left intentionally blank */}
        };

        // This overload delivers callbacks on the Looper of the calling thread, which is the
        // thread that subscribes to this source.
        locationManager.requestLocationUpdates(fallbackProvider, requestIntervalMillis, 0, locationListener);

        // Stop the location updates when the subscription is disposed.
        emitter.setDisposable(Disposables.fromAction(() -> removeLocationListener(locationManager, locationListener)));
    }

    public static void removeLocationListener(LocationManager locationManager, LocationListener locationListener) {
        // Reached only through the disposable set in requestGnssUpdates, so updates stop on
        // take(1), on timeout or on any other disposal.
        locationManager.removeUpdates(locationListener);
    }
}
