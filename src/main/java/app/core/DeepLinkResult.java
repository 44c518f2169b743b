package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * What a deep-link module's method hands to DeepLinkActivity: the intent of the screen the link
 * opens (DeepLinkActivity adds the link's parameters and starts it).
 */
public class DeepLinkResult extends Intent {

    public DeepLinkResult(Context context, Class<?> screen) {
        super(context, screen);
    }

    public DeepLinkResult(Context context, String screenClassName) {
        setClassName(context, screenClassName);
    }
}
