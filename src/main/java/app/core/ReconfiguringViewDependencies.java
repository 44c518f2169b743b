package app.core;

import android.content.Context;

/**
 * What the reconfiguring screen's presenter needs: the screen's context and the area's objects
 * (the phone's Wi-Fi, the overview to return to, the error screen).
 */
public final class ReconfiguringViewDependencies {

    public final Context context;
    public final HomeGatewayComponents components;

    public ReconfiguringViewDependencies(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }
}
