package app.core;

import com.meldalio.oneapp.launcher.components.appblock.globalmaintenance.GlobalMaintenanceActivity;

/**
 * The part of the component that injects the global maintenance screen.
 */
public interface AppBlockComponent {

    void inject(GlobalMaintenanceActivity activity);
}
