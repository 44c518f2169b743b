package de.meldalio.collect.android.trigger.awareness.usecase.activityfence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.internal.places.zzbl;
import com.google.android.gms.internal.places.zzbw;
import com.google.android.gms.internal.places.zzch;
import com.google.android.gms.internal.places.zzcr;

import de.meldalio.collect.android.trigger.awareness.exceptions.FenceNotRegistered;

import app.core.Logger;
import o.imz;
import o.inb;
import o.inn;
import o.iuj;
import o.iyu;
import o.iyz;
import o.u131u280;
import o.u131u430;
import o.u131u473;
import o.u192u3f3;
import o.u1a8u279;
import o.u1adu268;
import o.u26au501;
import o.u3b9u274;

/**
 * Controller for the fence and the callback of the fence.
 */
public class FenceController {

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully
     * constructed instance.
     */
    private static volatile FenceController mFenceControllerInstance = null;
    /**
     * Shared by all callers of the singleton; FenceReceiver feeds states into it through
     * onNextActivityFence.
     */
    private final iyz<u1adu268> mFenceStateSubject = iyu.ˎ();

    private FenceController() {
    }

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

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so
     * re-registering updates the existing target instead of adding another.
     */
    private PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, FenceReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Success completes the emitter; any failure is reported as FenceNotRegistered and the
     * original exception is only logged as a failure, not passed on.
     */
    public imz registerFence(Context context) {
        return imz.ˏ(emitter -> doRegisterFence(context, emitter));
    }

    private void doRegisterFence(Context context, inb emitter)
            throws Exception {
        u26au501<u131u430> googleApiWrapper = new u131u473(context);
        u1a8u279.u131 builder = new u1a8u279.u131();
        // activity fence that holds during detected activity 3 (still)
        final zzbw fenceDuring = zzbw.zzb(zzbl.zzb(1, new int[]{3}));

        final PendingIntent pendingIntent = getPendingIntent(context);
        if (TextUtils.isEmpty("during")) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        if (fenceDuring == null) {
            throw new NullPointerException("null reference");
        }
        if (pendingIntent == null) {
            throw new NullPointerException("null reference");
        }
        // The key "during" must match the key FenceReceiver checks and the key doUnregisterFence
        // removes.
        builder.ˎ.add(zzcr.zzb("during", 0L, fenceDuring, pendingIntent));
        zzch fenceUpdateRequest = new zzch(builder.ˎ);
        u192u3f3.ˏ(u131u280.ॱ.updateFences(
                googleApiWrapper.asGoogleApiClient(), fenceUpdateRequest), new u3b9u274())
                .ॱ(result -> onFenceRegistered(emitter, (Void) result))
                .ˋ(e -> onFenceRegistrationFailed(emitter, e));
    }

    private static void onFenceRegistered(inb emitter, Void aVoid) {
        Logger.log("fence successfully registered!");
        emitter.ˏ();
    }

    private static void onFenceRegistrationFailed(inb emitter, Exception e) {
        Logger.log("fence registration failed!");
        emitter.ˎ(new FenceNotRegistered());
    }

    /**
     * Removes the fence by key only; failures surface as FenceNotRegistered, the same as for
     * registration.
     */
    public imz unregisterFence(Context context) {
        return imz.ˏ(emitter -> doUnregisterFence(context, emitter));
    }

    private static void doUnregisterFence(Context context, inb emitter) throws
            Exception {
        u26au501<u131u430> googleApiWrapper = new u131u473(context);
        u1a8u279.u131 builder = new u1a8u279.u131();
        if (TextUtils.isEmpty("during")) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        builder.ˎ.add(zzcr.zzb("during"));
        zzch fenceUpdateRequest = new zzch(builder.ˎ);
        u192u3f3.ˏ(u131u280.ॱ.updateFences(
                googleApiWrapper.asGoogleApiClient(), fenceUpdateRequest), new u3b9u274())
                .ॱ(result -> onFenceUnregistered(emitter, (Void) result))
                .ˋ(e -> onFenceUnregistrationFailed(emitter, e));
    }

    private static void onFenceUnregistered(inb emitter, Void aVoid) {
        emitter.ˏ();
        Logger.log("fence unregistered");
    }

    private static void onFenceUnregistrationFailed(inb emitter, Exception e) {
        Logger.log("unregister fence failed!");
        emitter.ˎ(new FenceNotRegistered());
    }

    public inn<u1adu268> observeFenceState() {
        return new iuj<>(mFenceStateSubject);
    }

    /**
     * Null states are ignored, so subscribers never receive null.
     */
    public void onNextActivityFence(final u1adu268 fenceState) {
        if (fenceState != null) {
            mFenceStateSubject.onNext(fenceState);
        }
    }
}
