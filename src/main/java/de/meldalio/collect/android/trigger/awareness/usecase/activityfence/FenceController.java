/*
 * Process-wide singleton that registers and removes one Awareness activity fence, keyed "during",
 * which holds while the user is still. It relays that fence's states to subscribers. Registration
 * and removal are lazy Completables: each subscription sends one request, which ends in completion
 * or FenceNotRegistered. Broadcasts reach FenceReceiver through the PendingIntent built here, and
 * the receiver pushes them into the shared subject via onNextActivityFence.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.activityfence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;

import de.meldalio.collect.android.trigger.awareness.exceptions.FenceNotRegistered;

import app.core.Logger;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Controller for the fence and the callback of the fence.
 */
public class FenceController {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FenceController mFenceControllerInstance = null;
    /**
     * States pushed while no one is subscribed are lost, and later subscribers get no replay.
     */
    private final Subject<FenceState> mFenceStateSubject = PublishSubject.create();

    private FenceController() {
    }

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads from both creating one.
     */
    public static FenceController getInstance() {
        if (mFenceControllerInstance == null) {
            synchronized (FenceController.class) {
                if (mFenceControllerInstance == null) {
                    mFenceControllerInstance = new FenceController();
                }
            }
        }
        return mFenceControllerInstance;
    }

    private PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, FenceReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // repeated registrations share one target. FLAG_MUTABLE lets the fence service add the
        // state that FenceState.extract reads.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public Completable registerFence(Context context) {
        return Completable.create(emitter -> doRegisterFence(context, emitter));
    }

    private void doRegisterFence(Context context, CompletableEmitter emitter)
            throws Exception {
        // activity fence that holds during detected activity 3 (still)
        final PendingIntent pendingIntent = getPendingIntent(context);
        // The key "during" must match the removeFence call below and the key that FenceReceiver
        // checks.
        FenceUpdateRequest fenceUpdateRequest = new FenceUpdateRequest.Builder()
                .addFence("during", DetectedActivityFence.during(DetectedActivityFence.STILL), pendingIntent)
                .build();
        // The emitter is finished only from these task listeners, so the Completable stays pending
        // until the Awareness API answers.
        Awareness.getFenceClient(context).updateFences(fenceUpdateRequest)
                .addOnSuccessListener(result -> onFenceRegistered(emitter, result))
                .addOnFailureListener(e -> onFenceRegistrationFailed(emitter, e));
    }

    private static void onFenceRegistered(CompletableEmitter emitter, Void aVoid) {
        Logger.log("fence successfully registered!");
        emitter.onComplete();
    }

    /**
     * Every failure becomes the same FenceNotRegistered, which BaseAwarenessTrigger.start treats
     * as completion.
     */
    private static void onFenceRegistrationFailed(CompletableEmitter emitter, Exception e) {
        Logger.log("fence registration failed!");
        emitter.onError(new FenceNotRegistered());
    }

    public Completable unregisterFence(Context context) {
        return Completable.create(emitter -> doUnregisterFence(context, emitter));
    }

    private static void doUnregisterFence(Context context, CompletableEmitter emitter) throws
            Exception {
        FenceUpdateRequest fenceUpdateRequest = new FenceUpdateRequest.Builder().removeFence("during").build();
        Awareness.getFenceClient(context).updateFences(fenceUpdateRequest)
                .addOnSuccessListener(result -> onFenceUnregistered(emitter, result))
                .addOnFailureListener(e -> onFenceUnregistrationFailed(emitter, e));
    }

    private static void onFenceUnregistered(CompletableEmitter emitter, Void aVoid) {
        emitter.onComplete();
        Logger.log("fence unregistered");
    }

    /**
     * Removal failure reports the same error type, so its type alone does not tell it apart from a
     * failed registration.
     */
    private static void onFenceUnregistrationFailed(CompletableEmitter emitter, Exception e) {
        Logger.log("unregister fence failed!");
        emitter.onError(new FenceNotRegistered());
    }

    public Observable<FenceState> observeFenceState() {
        // hide keeps subscribers from casting back to the subject and pushing states themselves.
        return mFenceStateSubject.hide();
    }

    public void onNextActivityFence(final FenceState fenceState) {
        // Null states are skipped, because RxJava subjects reject null values.
        if (fenceState != null) {
            mFenceStateSubject.onNext(fenceState);
        }
    }
}
