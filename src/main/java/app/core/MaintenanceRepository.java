package app.core;

import android.content.Context;

/**
 * Leaves the maintenance screen for a new start of the app, which asks the backend again.
 */
public final class MaintenanceRepository {

    private final Context context;
    private final LauncherBuilder launcherBuilder;

    public MaintenanceRepository(Context context, LauncherBuilder launcherBuilder) {
        this.context = context;
        this.launcherBuilder = launcherBuilder;
    }

    public void restartStart() {
        context.startActivity(launcherBuilder.createLauncherIntent(context));
    }
}
