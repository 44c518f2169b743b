/*
 * Turns one asynchronous location settings check into an Observable of Status. Subscribing starts
 * the SettingsClient check for the held request. When the task finishes, success becomes a Status
 * with code 0, and an ApiException becomes a Status carrying its status code. On these paths one
 * value is emitted per subscription, and the stream never completes.
 */
package de.meldalio.collect.android.collector.context.usecase.location.gms;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.google.android.gms.tasks.Task;

public class RxLocationSettingsCheck implements ObservableOnSubscribe<Status> {

    private final SettingsClient mSettingsClient;

    private final LocationSettingsRequest mRequest;

    RxLocationSettingsCheck(SettingsClient settingsClient, LocationSettingsRequest request) {
        mSettingsClient = settingsClient;
        mRequest = request;
    }

    static Observable<Status> create(RxLocationSettingsCheck check) {
        return Observable.create(check);
    }

    public static Observable<Status> create(Context context, LocationSettingsRequest locationSettingsRequest) {
        return create(new RxLocationSettingsCheck(LocationServices.getSettingsClient(context), locationSettingsRequest));
    }

    @Override
    public void subscribe(ObservableEmitter<Status> emitter) {
        // The listener runs when the Task completes, so subscribe returns at once. Disposing does
        // not cancel the check; a late onNext is then ignored by the emitter.
        checkLocationSettings().addOnCompleteListener(task -> onSettingsChecked(emitter, task));
    }

    private static void onSettingsChecked(ObservableEmitter<Status> emitter, Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            // The device settings satisfy the location request.
            emitter.onNext(new Status(0));
        } catch (ApiException exception) {
            // Failures arrive as items rather than through onError, so a subscriber branches on
            // getStatusCode() instead of handling an error.
            emitter.onNext(new Status(exception.getStatusCode()));
        }
    }

    Task<LocationSettingsResponse> checkLocationSettings() {
        return mSettingsClient.checkLocationSettings(mRequest);
    }

}
