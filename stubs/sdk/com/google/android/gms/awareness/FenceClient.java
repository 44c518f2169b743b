// Stand-in for Play Services Awareness (not served by any registry; the Play Services app is not here): the members the data-collection SDK calls.
package com.google.android.gms.awareness;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers and removes fences. Without the Play Services app no fence is ever evaluated here: the
 * registrations are kept (see {@link #registeredFences()}), and a fence's broadcast is what the
 * Play Services app would send to its PendingIntent.
 */
public class FenceClient {

    private static final Map<String, PendingIntent> FENCES = new ConcurrentHashMap<>();

    FenceClient(Context context) {
    }

    public Task<Void> updateFences(FenceUpdateRequest request) {
        for (String key : request.removals()) {
            FENCES.remove(key);
        }
        FENCES.putAll(request.additions());
        return Tasks.forResult(null);
    }

    /** The fences registered so far, by key. */
    public static Map<String, PendingIntent> registeredFences() {
        return FENCES;
    }
}
