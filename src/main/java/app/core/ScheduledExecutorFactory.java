/*
 * Supplies a ScheduledExecutorService by asking a Play services internal factory each time
 * getExecutor is called; nothing is cached here.
 */
package app.core;

import com.google.android.gms.internal.common.zze;
import com.google.android.gms.internal.common.zzj;

import java.util.concurrent.ScheduledExecutorService;

final class ScheduledExecutorFactory implements ExecutorSource {
    ScheduledExecutorFactory() {
    }

    @Override
    public final ScheduledExecutorService getExecutor() {
        return zze.zzak().zza(1, zzj.zzjn);
    }
}
