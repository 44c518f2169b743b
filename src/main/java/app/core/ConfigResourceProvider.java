/*
 * Gives the Wi-Fi configuration page its context, its components and its texts, all resolved
 * through the components' resource provider.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.utils.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi configuration page's context, area objects and texts: the encryption modes offered
 * (the router's value, then its label).
 */
public final class ConfigResourceProvider {

    public final Context context;
    public final HomeGatewayComponents components;

    public ConfigResourceProvider(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    /**
     * Builds a new list on each call, in a fixed order: WPA2 first, then mixed WPA/WPA2, then WPA.
     */
    public List<Pair<String, String>> encryptions() {
        List<Pair<String, String>> modes = new ArrayList<>();
        modes.add(new Pair<>("WPA2-Personal", components.resourceProvider.getString(R.string.homegateway__settings__configuration__encryption_wpa2)));
        modes.add(new Pair<>("WPA-WPA2-Personal", components.resourceProvider.getString(R.string.homegateway__settings__configuration__encryption_wpa_wpa2)));
        modes.add(new Pair<>("WPA-Personal", components.resourceProvider.getString(R.string.homegateway__settings__configuration__encryption_wpa)));
        return modes;
    }

    /**
     * The message shown once a configuration has been saved.
     */
    public String saved() {
        return components.resourceProvider.getString(R.string.homegateway__settings__configuration__saved);
    }
}
