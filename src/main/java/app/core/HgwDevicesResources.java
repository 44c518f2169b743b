/*
 * Holds the devices screen's context and the area's components, and fetches texts through their
 * resource provider.
 */
package app.core;

import android.content.Context;

/**
 * The devices screen's context, area objects and texts.
 */
public final class HgwDevicesResources {

    public final Context context;
    public final HomeGatewayComponents components;

    public HgwDevicesResources(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    /**
     * Passes the id and any format args straight to the provider.
     */
    public CharSequence text(int id, Object... args) {
        return components.resourceProvider.getText(id, args);
    }
}
