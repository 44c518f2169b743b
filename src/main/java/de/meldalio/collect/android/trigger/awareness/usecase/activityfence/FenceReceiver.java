package de.meldalio.collect.android.trigger.awareness.usecase.activityfence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.Logger;
import com.google.android.gms.awareness.fence.FenceState;

/**
 * Receives the callbacks from the activity fence and passes a true "during" state on to the
 * FenceController.
 */
public class FenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Fence state received!");
        // The key "during" must match the key FenceController registers; states for other keys or
        // other values are logged and dropped.
        final FenceState fenceState = FenceState.extract(intent);
        // current state 2 means the fence is true
        if ("during".equals(fenceState.getFenceKey()) &&
                fenceState.getCurrentState() ==
                        2) {
            Logger.log("Fence state during still is true");
            FenceController.getInstance().onNextActivityFence(fenceState);

        }
    }

}
