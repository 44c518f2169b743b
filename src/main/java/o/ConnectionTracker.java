/*
 * Process-wide helper around Context.bindService and unbindService. getInstance lazily creates one
 * shared instance, and bindService declines to bind when lw.ˎ returns true for the target
 * component's package, logging a warning and returning false instead.
 */
package o;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public final class ConnectionTracker {
    private static boolean ˊ = false;
    /**
     * volatile makes the fully constructed instance visible to other threads once the locked check
     * publishes it.
     */
    private static volatile ConnectionTracker instance;
    private static final Object LOCK = new Object();
    private final List<String> ˋ = Collections.emptyList();
    private final List<String> ˎ = Collections.emptyList();
    private final List<String> ʼ = Collections.emptyList();
    private final List<String> ॱॱ = Collections.emptyList();

    public static ConnectionTracker getInstance() {
        // Double-checked locking: the unlocked read skips synchronization after creation, and the
        // second check under LOCK stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    private ConnectionTracker() {

    }

    public final boolean bindService(Context context, String className, Intent intent, ServiceConnection conn, int flags) {
        boolean bound = false;
        boolean stopped = false;
        ComponentName component = intent.getComponent();
        String packageName;
        // Intents without an explicit component skip the package check and go straight to
        // context.bindService.
        if (component == null) {
            packageName = null;
        } else {
            packageName = component.getPackageName();
        }

        if (component != null) {
            if (lw.ˎ(context, packageName)) {
                stopped = true;
            }
        }

        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
        } else {
            bound = context.bindService(intent, conn, flags);
        }

        return bound;
    }

    public final boolean bindService(Context context, Intent service, ServiceConnection conn, int flags) {
        // Supplies the caller context's class name as className.
        return this.bindService(context, context.getClass().getName(), service, conn, flags);
    }

    @SuppressLint("UntrackedBindService")
    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

}
