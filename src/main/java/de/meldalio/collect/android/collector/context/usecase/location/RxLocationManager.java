/*
 * Static helpers that wrap platform LocationManager callbacks and broadcasts into RxJava
 * observables for provider on/off state, location updates from the best enabled provider, and
 * satellite counts. Each observable registers its listener on subscription and removes it on
 * dispose through the emitter's disposable. A missing fine-location permission completes a stream
 * without emitting instead of failing it. For location updates, so does a missing LocationManager
 * or the lack of any enabled provider. Satellite reporting uses the GnssStatus callback on API 24
 * and above and the deprecated GpsStatus listener below that.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import de.meldalio.collect.android.collector.common.rx.RxBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposables;
import androidx.core.content.ContextCompat;

public final class RxLocationManager {

    /**
     * Zero metres, so updates are throttled only by the minimum time and never by distance.
     */
    private static final int REQUEST_LOCATION_MIN_DISTANCE = 0;

    private RxLocationManager() {
    }

    static Observable<LocationProviderStateChangedEvent> observeLocationProviderChanges(Context context) {
        return observeLocationProviderChanges(context,
                RxBroadcastReceiver.create(context, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)));
    }

    static Observable<LocationProviderStateChangedEvent> observeLocationProviderChanges(Context context, Observable<Intent> intentObservable) {
        // Each PROVIDERS_CHANGED broadcast re-reads both providers instead of using the intent's
        // contents. distinctUntilChanged drops broadcasts that leave the combined state unchanged,
        // for example turning network off while GPS stays on.
        Observable<LocationProviderStateChangedEvent> changes = intentObservable
                .map(intent -> currentStateFromIntent(context, intent))
                .distinctUntilChanged();
        Observable<LocationProviderStateChangedEvent> initial = Observable.fromCallable(() -> readProviderState(context));
        // startWith first emits the state read at subscription time. That value lies outside
        // distinctUntilChanged, so an initial ENABLED can be followed by an identical ENABLED from
        // the first broadcast.
        return changes.startWith(initial);
    }

    private static LocationProviderStateChangedEvent currentStateFromIntent(Context context, Intent intent) throws Exception {
        return getCurrentProviderState(context);
    }

    private static LocationProviderStateChangedEvent readProviderState(Context context) throws Exception {
        return getCurrentProviderState(context);
    }

    private static LocationProviderStateChangedEvent getCurrentProviderState(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // One enabled provider is enough: GPS off with network on still yields ENABLED.
        return new LocationProviderStateChangedEvent((isNetworkEnabled || isGpsEnabled)
                ? LocationProviderStateChangedEvent.ENABLED
                : LocationProviderStateChangedEvent.DISABLED);
    }

    @SuppressWarnings("deprecation")
    static Observable<GnssSatelliteEvent> observeSatellites(Context context) {
        // use deprecated method below android n,
        // because this is the only way to get gnss details on android m
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? observeGnssSatellites(context)
                : observePreNougatGnssSatellites(context);
    }

    static Observable<Location> observeGnssLocationUpdates(Context context, long minTimeInMillis) {
        // Nothing is registered until subscription, and each subscriber gets its own listener.
        return Observable.create(emitter -> requestGnssUpdates(context, minTimeInMillis, emitter));
    }

    //noinspection MissingPermission
    private static void requestGnssUpdates(Context context, long minTimeInMillis, ObservableEmitter<Location> emitter) throws Exception {
        // Without fine-location permission the stream completes empty, so the controller's
        // fallback source ends without an error.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            emitter.onComplete();
            return;
        }
        // An empty Criteria with enabledOnly set to true accepts any enabled provider. A null
        // result means none is enabled.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            emitter.onComplete();
            return;
        }
        LocationListener locationListener = getLocationListener(emitter);
        // With no explicit Looper, updates are delivered on the calling thread's Looper, which is
        // why the controller subscribes on the main thread.
        locationManager.requestLocationUpdates(provider, minTimeInMillis, REQUEST_LOCATION_MIN_DISTANCE, locationListener);
        // Disposing the subscription removes the listener and stops the platform updates.
        emitter.setDisposable(Disposables.fromAction(() -> removeUpdates(locationManager, locationListener)));
    }

    private static void removeUpdates(LocationManager locationManager, LocationListener listener) {
        locationManager.removeUpdates(listener);
    }

    /**
     * Only location changes are forwarded. Provider status, enable and disable callbacks are
     * ignored and never end the stream.
     */
    private static LocationListener getLocationListener(ObservableEmitter<Location> emitter) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                emitter.onNext(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }

    private static Observable<GnssSatelliteEvent> observeGnssSatellites(Context context) {
        return Observable.create(emitter -> registerGnssCallback(context, emitter));
    }

    @SuppressLint("MissingPermission")
    private static void registerGnssCallback(Context context, ObservableEmitter<GnssSatelliteEvent> emitter) throws Exception {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        GnssStatus.Callback gnssStatusCallback = getStatusCallback(emitter);
        locationManager.registerGnssStatusCallback(gnssStatusCallback);
        // Disposing unregisters the callback, so the GNSS status updates stop with the
        // subscription.
        emitter.setDisposable(Disposables.fromAction(() -> unregisterStatusCallback(locationManager, gnssStatusCallback)));
    }

    private static void unregisterStatusCallback(LocationManager locationManager, GnssStatus.Callback callback) {
        locationManager.unregisterGnssStatusCallback(callback);
    }

    /**
     * Each subscription gets its own callback, so the cached status and fix flag belong to one
     * subscriber.
     */
    private static GnssStatus.Callback getStatusCallback(ObservableEmitter<GnssSatelliteEvent> emitter) {
        return new GnssStatus.Callback() {
            private GnssStatus mCurrentStatus;
            private boolean mFix;

            @Override
            public void onStarted() {
                // A restarted GNSS engine clears the cached status and fix flag until new data
                // arrives.
                mCurrentStatus = null;
                mFix = false;
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                mCurrentStatus = status;
                emitSatelliteEvent();
            }

            @Override
            public void onFirstFix(int ttffMillis) {
                // The flag stays true until the next onStarted. The event reuses the last status
                // seen.
                mFix = true;
                emitSatelliteEvent();
            }

            private void emitSatelliteEvent() {
                // No event is emitted before the first satellite status arrives, because there is
                // nothing to count. A first fix that arrives earlier only sets the flag.
                if (mCurrentStatus == null) {
                    return;
                }
                int usedInFix = 0;
                // Counts the satellites used in the current fix. For example, 11 visible with 6
                // used gives GnssSatelliteEvent(6, mFix).
                for (int i = 0; i < mCurrentStatus.getSatelliteCount(); i++) {
                    if (mCurrentStatus.usedInFix(i)) {
                        usedInFix++;
                    }
                }
                emitter.onNext(new GnssSatelliteEvent(usedInFix, mFix));
            }
        };
    }

    @SuppressWarnings("deprecation")
    private static Observable<GnssSatelliteEvent> observePreNougatGnssSatellites(Context context) {
        return Observable.create(emitter -> registerGpsStatusListener(context, emitter));
    }

    @SuppressLint("MissingPermission")
    private static void registerGpsStatusListener(Context context, ObservableEmitter<GnssSatelliteEvent> emitter) throws Exception {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        android.location.GpsStatus.Listener listener = event -> emitSatelliteCount(locationManager, emitter, event);
        locationManager.addGpsStatusListener(listener);
        // Disposing removes the listener, ending the deprecated status updates.
        emitter.setDisposable(Disposables.fromAction(() -> removeGpsStatusUpdates(locationManager, listener)));
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("MissingPermission")
    private static void emitSatelliteCount(LocationManager locationManager, ObservableEmitter<GnssSatelliteEvent> emitter, int event) {
        // Only satellite-status and first-fix events emit, and start and stop events are ignored.
        // The fix flag is true only for the FIRST_FIX event itself, so later status events report
        // false, unlike the GnssStatus path.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS
                || event == GpsStatus.GPS_EVENT_FIRST_FIX) {
            int usedInFix = 0;
            // Passing null makes getGpsStatus allocate a fresh GpsStatus on each call, filled with
            // the current satellites.
            for (GpsSatellite satellite : locationManager.getGpsStatus(null).getSatellites()) {
                if (satellite.usedInFix()) {
                    usedInFix++;
                }
            }
            emitter.onNext(new GnssSatelliteEvent(usedInFix, event == GpsStatus.GPS_EVENT_FIRST_FIX));
        }
    }

    @SuppressWarnings("deprecation")
    private static void removeGpsStatusUpdates(LocationManager locationManager, android.location.GpsStatus.Listener listener) {
        locationManager.removeGpsStatusListener(listener);
    }
}
