package app.core;

import android.content.Context;

/**
 * What the home router screens draw their device icons with: the screen's context (its density).
 */
public final class ToolbarHelper {

    public final Context context;

    private ToolbarHelper(Context context) {
        this.context = context;
    }

    public static ToolbarHelper create(Context context) {
        return new ToolbarHelper(context);
    }
}
