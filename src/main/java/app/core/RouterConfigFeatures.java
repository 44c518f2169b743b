package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * The screens the router's details page leads to, and whether the app has each of them.
 */
public final class RouterConfigFeatures {

    static final String DEVICES = "com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity";
    static final String TIME_RULES = "com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity";

    public final Context context;
    public final HomeGatewayComponents components;

    public RouterConfigFeatures(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    public Intent screen(String className) {
        return new Intent().setClassName(context, className);
    }

    /** Whether the app's manifest names the screen. */
    public boolean has(String className) {
        return context.getPackageManager().resolveActivity(screen(className), 0) != null;
    }
}
