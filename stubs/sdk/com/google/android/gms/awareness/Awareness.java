// Stand-in for Play Services Awareness (not served by any registry; the Play Services app is not here): the members the data-collection SDK calls.
package com.google.android.gms.awareness;

import android.content.Context;

/** Entry point of the Awareness API. */
public final class Awareness {

    private Awareness() {
    }

    public static FenceClient getFenceClient(Context context) {
        return new FenceClient(context);
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient(context);
    }
}
