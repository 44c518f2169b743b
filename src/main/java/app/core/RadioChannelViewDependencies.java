package app.core;

import android.content.Context;

/**
 * What the channel screens' presenters need of the screen: its context and the area's objects
 * (navigator, Wi-Fi, router names).
 */
public final class RadioChannelViewDependencies {

    public final Context context;
    public final HomeGatewayComponents components;

    public RadioChannelViewDependencies(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }
}
