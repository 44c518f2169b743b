/*
 * Wraps fused location updates as an RxJava Observable. Each subscription registers its own
 * LocationCallback with the FusedLocationProviderClient for the held LocationRequest and forwards
 * every non-null result as a Location. The stream never completes or errors by itself. Disposing
 * the subscription removes exactly that callback. The Context factory builds the client itself,
 * while the package-private factory accepts a prepared instance.
 */
package de.meldalio.collect.android.collector.context.usecase.location.gms;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public class RxLocationRequest implements ObservableOnSubscribe<Location> {

    private final FusedLocationProviderClient mFusedLocationProviderClient;
    private final LocationRequest mLocationRequest;

    public RxLocationRequest(FusedLocationProviderClient fusedLocationProviderClient, LocationRequest locationRequest) {
        mFusedLocationProviderClient = fusedLocationProviderClient;
        mLocationRequest = locationRequest;
    }

    /**
     * Package-private, like the request and remove methods, so code in this package can supply an
     * instance whose client calls are overridden.
     */
    static Observable<Location> create(RxLocationRequest request) {
        return Observable.create(request);
    }

    public static Observable<Location> create(Context context, LocationRequest locationRequest) {
        return create(new RxLocationRequest(LocationServices.getFusedLocationProviderClient(context), locationRequest));
    }

    @Override
    public void subscribe(final ObservableEmitter<Location> emitter) {
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Only the most recent location of a result is emitted; any earlier locations
                // batched into the same result are dropped.
                emitter.onNext(locationResult.getLastLocation());
            }
        };
        requestLocationUpdates(locationCallback);
        // Location updates stop once the subscription is disposed.
        emitter.setDisposable(Disposables.fromAction(() -> unsubscribe(locationCallback)));
    }

    private void unsubscribe(LocationCallback locationCallback) {
        removeLocationUpdates(locationCallback);
    }

    /**
     * Non-private so a subclass can intercept registration. The same callback object must later
     * reach removeLocationUpdates, or the provider keeps delivering to it.
     */
    void requestLocationUpdates(LocationCallback locationCallback) {
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    void removeLocationUpdates(LocationCallback locationCallback) {
        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

}
