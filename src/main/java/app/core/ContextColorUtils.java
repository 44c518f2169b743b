/*
 * Static helpers that resolve color and drawable resource ids through ContextCompat, which applies
 * the context's theme; get and getColor return the same value.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colors and drawables of the app's resources, read through the context's theme.
 */
public final class ContextColorUtils {

    /**
     * Private, so the helper holder is never instantiated.
     */
    private ContextColorUtils() {
    }

    public static int get(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
