/*
 * Lets a component reach its activity, start another for a result, and register or look up
 * lifecycle callbacks by key and type.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Object that contains an activity.
 */
public interface ActivityHost {
    Activity getActivity();

    void startActivityForResult (Intent intent, int requestCode);

    <T extends LifecycleCallback> T findCallback (String tag, Class<T> callBackType);

    void addCallback (String key, LifecycleCallback callback);
}
