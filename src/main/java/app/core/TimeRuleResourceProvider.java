package app.core;

import android.content.Context;

/**
 * What the time rule pages need of the app: the context to open screens from, the texts, and the
 * area's intents.
 */
public final class TimeRuleResourceProvider {

    public final Context context;
    public final HomeGatewayComponents components;

    public TimeRuleResourceProvider(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    public CharSequence getString(int id, Object... args) {
        return components.languageService.getString(id, args);
    }
}
