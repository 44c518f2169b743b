package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The context of a screen (an Activity, or a fragment once attached), read when needed; and the
 * icon helper of a context.
 */
public final class ViewContextHelper {

    private final Context context;
    private final Fragment fragment;

    public ViewContextHelper(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public ViewContextHelper(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    public Context getContext() {
        return fragment != null ? fragment.getContext() : context;
    }

    /** What the router screens draw their icons with, for the context. */
    public static ToolbarHelper getContext(Context context) {
        return ToolbarHelper.create(context);
    }
}
