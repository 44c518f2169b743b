package app.core;

import android.content.Context;

/** The bitmap helpers of a view, bound to its context. */
public final class BitmapUtil {

    private final Context context;

    private BitmapUtil(Context context) {
        this.context = context;
    }

    public static BitmapUtil fromContext(Context context) {
        return new BitmapUtil(context);
    }
}
