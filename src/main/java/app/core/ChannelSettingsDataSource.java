/*
 * Supplies the channel confirmation's texts through the language service and the intent back to
 * the gateway overview. The presenter reads these when the screen is created and when back is
 * pressed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * The texts of the channel confirmation and the overview it returns to.
 */
public final class ChannelSettingsDataSource {

    private final Context context;
    private final HomeGatewayComponents components;

    public ChannelSettingsDataSource(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    public CharSequence title() {
        return components.languageService.getText(R.string.homegateway__settings__channel_success__title);
    }

    /**
     * The gateway name, the band name and the channel number fill the string's format arguments in
     * that order.
     */
    public CharSequence channel(String gatewayName, String band, int channel) {
        return components.languageService.getString(R.string.homegateway__settings__channel_success__channel, gatewayName, band, channel);
    }

    public CharSequence button() {
        return components.languageService.getText(R.string.homegateway__settings__channel_success__back);
    }

    public Intent overview() {
        return components.provideHomeGatewayIntent(context, false);
    }
}
