// Stand-in for Play Services Awareness (not served by any registry; the Play Services app is not here): the members the data-collection SDK calls.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Fences to add (with the PendingIntent their state changes go to) and keys to remove. */
public final class FenceUpdateRequest {

    private final Map<String, PendingIntent> additions;
    private final List<String> removals;

    private FenceUpdateRequest(Map<String, PendingIntent> additions, List<String> removals) {
        this.additions = additions;
        this.removals = removals;
    }

    public Map<String, PendingIntent> additions() {
        return additions;
    }

    public List<String> removals() {
        return removals;
    }

    public static final class Builder {
        private final Map<String, PendingIntent> additions = new HashMap<>();
        private final List<String> removals = new ArrayList<>();

        public Builder addFence(String fenceKey, AwarenessFence fence, PendingIntent pendingIntent) {
            if (fenceKey == null || fenceKey.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (fence == null || pendingIntent == null) {
                throw new NullPointerException("null reference");
            }
            additions.put(fenceKey, pendingIntent);
            return this;
        }

        public Builder removeFence(String fenceKey) {
            if (fenceKey == null || fenceKey.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            removals.add(fenceKey);
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(additions, removals);
        }
    }
}
