package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateActivity;
import com.meldalio.oneapp.launcher.components.appblock.globalmaintenance.GlobalMaintenanceActivity;
import com.meldalio.oneapp.launcher.data.entity.ForceUpdate;
import com.meldalio.oneapp.launcher.data.entity.MaintenanceMode;

/**
 * Builds the intents of the launcher's screens: the start, and the screens that block the app.
 * The extra keys are the ones the block screens read.
 */
public class LauncherBuilder {

    static final String ARG_DESCRIPTION = "BaseAppBlockActivity.ARG_DESCRIPTION";
    static final String ARG_TITLE = "ForceUpdateActivity.ARG_TITLE";
    static final String ARG_LINK = "ForceUpdateActivity.ARG_LINK";

    /**
     * Called by a block screen when it is created.
     */
    public static void register(Activity activity) {
        Logger.info("Launcher", "App blocked by " + activity.getClass().getSimpleName());
    }

    /**
     * A new start of the app, in a new task.
     */
    public Intent createLauncherIntent(Context context) {
        return new Intent(context, LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * The force update screen, with the button text and link of the update.
     */
    public Intent createForceUpdateIntent(Context context, ForceUpdate forceUpdate) {
        return new Intent(context, ForceUpdateActivity.class)
                .putExtra(ARG_DESCRIPTION, forceUpdate.getDescription())
                .putExtra(ARG_TITLE, forceUpdate.getCtaTitle())
                .putExtra(ARG_LINK, forceUpdate.getCta());
    }

    public Intent createMaintenanceIntent(Context context, MaintenanceMode maintenanceMode) {
        return new Intent(context, GlobalMaintenanceActivity.class)
                .putExtra(ARG_DESCRIPTION, maintenanceMode.getDescription());
    }
}
