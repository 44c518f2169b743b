/*
 * Turns a manifest-declared receiver on or off by changing its component state with the package
 * manager.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Switches a receiver declared in the manifest on and off. */
public final class ManifestReceiver {

    private final Context context;
    private final ComponentName component;

    public ManifestReceiver(Context context, Class<?> receiverClass) {
        // The application context is kept, so this object does not hold on to a caller's Activity.
        this.context = context.getApplicationContext();
        this.component = new ComponentName(this.context, receiverClass);
    }

    public void register() {
        setState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public void unregister() {
        setState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private void setState(int state) {
        // DONT_KILL_APP applies the change without stopping the app, and the state persists until
        // it is set again.
        context.getPackageManager().setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
