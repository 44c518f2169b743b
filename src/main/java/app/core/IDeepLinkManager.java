package app.core;

import android.content.Intent;

/**
 * Tells deep links apart from ordinary starts of the app.
 */
public interface IDeepLinkManager {

    boolean isDeepLink(Intent intent);

    boolean isAuthDeepLink(Intent intent);

    boolean isDeepLinkFromWithinApp(Intent intent);

    Class<?> provideDeepLinkClass();
}
