/*
 * Wraps Play services activity recognition as an Observable whose results are delivered as
 * broadcasts to ActivityRecognitionReceiver through one PendingIntent, so subscribe itself emits
 * nothing and only attaches a disposal action. Every subscription requests updates again, while a
 * static counter shared by all instances and guarded by sLock tracks live subscriptions. Updates
 * are removed only when that counter drops to zero.
 */
package de.meldalio.collect.android.collector.context.usecase.activityrecognition;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public class RxActivityUpdateReceiver implements ObservableOnSubscribe<List<DetectedActivity>> {

    private static final int REQUEST_CODE = 0;
    private static final long DETECTION_INTERVAL = 0;

    /**
     * Static lock and count span every instance, since all of them register the same
     * PendingIntent.
     */
    private static final Object sLock = new Object();
    private static int sSubscriberCount = 0;

    private final PendingIntent mPendingIntent;
    private final ActivityRecognitionClient mActivityRecognitionClient;

    RxActivityUpdateReceiver(@NonNull ActivityRecognitionClient activityRecognitionClient,
                             @NonNull PendingIntent pendingIntent) {
        mActivityRecognitionClient = activityRecognitionClient;
        mPendingIntent = pendingIntent;

    }

    /**
     * Single creator that defines the observable scope
     *
     * @param receiver source of the activity updates
     * @return observable
     */
    @NonNull
    private static Observable<List<DetectedActivity>> create(final RxActivityUpdateReceiver receiver) {
        return Observable.create(receiver);
    }

    public static Observable<List<DetectedActivity>> create(@NonNull Context context) {
        return create(new RxActivityUpdateReceiver(ActivityRecognition.getClient(context),
                getActivityDetectionPendingIntent(context)));
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<DetectedActivity>> emitter) {
        // Every subscription registers again. Removal happens when the last active
        // subscription is disposed.
        synchronized (sLock) {
            // Counting and requesting under one lock keeps registration in step with the count;
            // e.g. two subscribers raise it to 2, disposing one leaves 1 and updates continue,
            // disposing the second reaches 0 and removes them.
            sSubscriberCount++;
            requestActivityUpdates();
        }
        emitter.setDisposable(Disposables.fromAction(() -> {
            synchronized (sLock) {
                if (--sSubscriberCount == 0) {
                    removeActivityUpdates();
                }
            }
        }));
    }

    void requestActivityUpdates() {
        mActivityRecognitionClient.requestActivityUpdates(DETECTION_INTERVAL, mPendingIntent);

    }

    public void removeActivityUpdates() {
        mActivityRecognitionClient.removeActivityUpdates(mPendingIntent);
    }

    private static PendingIntent getActivityDetectionPendingIntent(@NonNull Context context) {
        Intent intent = new Intent(context, ActivityRecognitionReceiver.class);
        // The fixed request code and explicit receiver component give the same PendingIntent
        // identity on each call, so removal matches the registration; FLAG_MUTABLE lets the system
        // fill in the result extras.
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

}
